package org.garvivo.android.urumadelvilwp020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import mediba.ad.sdk.android.MasAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

	/**
	 * Robolectric gives each test a fresh application, so these preferences start empty unless a
	 * test seeds them.
	 */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * setup() runs the whole create-to-resume sequence, so views are bound and filled before any
	 * assert.
	 */
	static ClockActivity start(final String uri) {
		Intent intent = new Intent();
		if (uri != null) {
			intent.setData(Uri.parse(uri));
		}
		return Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
	}

	/**
	 * Reads the resource id the drawable was created from through its shadow, so tests can compare
	 * it with R.drawable ids.
	 */
	static int shown(final ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String text(final ClockActivity a, final int id) {
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks a button of the newest dialog, runs pending main-looper tasks so the click takes
	 * effect, then takes the next activity the application started, or null if none.
	 */
	static Intent clickDialogButton(final int which) {
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void opensWithTheWidgetsSavedSettings() {
		prefs().edit().putBoolean("pref_key_clock_style7", true).putInt("pref_key_clock_font7", 3)
				.putString("pref_key_memo7", "hello").putInt("pref_key_index7", 2)
				.putInt("pref_key_total_point", 3).putInt("pref_key_combo", 2).commit();
		ClockActivity a = start("content://x/7");
		String today = new SimpleDateFormat("MMM d, yyyy EEEE", Locale.ENGLISH).format(new Date());
		assertEquals(today, text(a, R.id.TextDate));
		assertEquals("Total: 3 pt", text(a, R.id.TextTotal));
		assertEquals("Combo: 2", text(a, R.id.TextCombo));
		// Stored style true selects Radio24 and font 3 selects RadioType4; the next test checks
		// RadioType5 and gets 4 stored, so font n maps to RadioType(n+1).
		assertEquals(R.id.Radio24, ((RadioGroup)a.findViewById(R.id.RadioGroup)).getCheckedRadioButtonId());
		assertEquals(R.id.RadioType4, ((RadioGroup)a.findViewById(R.id.RadioGroup2)).getCheckedRadioButtonId());
		assertEquals("hello", text(a, R.id.EditMemo));
		// The counter is 140 minus the memo length: "hello" has 5 characters, leaving 135.
		assertEquals("135 characters left", text(a, R.id.TextLimit));
		// Index 2 gives icon03 in the preview. A total of 3 reaches sLevelTable[2] = 3 but not
		// sLevelTable[3] = 6, so ImageIcon04 shows hatena.
		assertEquals(R.drawable.icon03, shown((ImageView)a.findViewById(R.id.ImageIconPreview)));
		assertEquals(R.drawable.icon03, shown((ImageView)a.findViewById(R.id.ImageIcon03)));
		assertEquals(R.drawable.hatena, shown((ImageView)a.findViewById(R.id.ImageIcon04)));
	}

	@Test
	public void okStoresEverySettingForTheWidgetAndCloses() {
		// Total 3 unlocks icon03, so the click below is accepted.
		prefs().edit().putInt("pref_key_total_point", 3).commit();
		ClockActivity a = start("content://x/7");
		((RadioGroup)a.findViewById(R.id.RadioGroup)).check(R.id.Radio24);
		((RadioGroup)a.findViewById(R.id.RadioGroup2)).check(R.id.RadioType5);
		((EditText)a.findViewById(R.id.EditMemo)).setText("a\nb");
		a.findViewById(R.id.ImageIcon03).performClick();
		// OK stores style, font, memo and icon index together, then finishes the activity.
		a.findViewById(R.id.ButtonIconOK).performClick();
		assertTrue(prefs().getBoolean("pref_key_clock_style7", false));
		assertEquals(4, prefs().getInt("pref_key_clock_font7", 0));
		assertEquals("a\nb", prefs().getString("pref_key_memo7", null));
		// The widget copy of the memo has its newline turned into a space.
		assertEquals("a b", prefs().getString("pref_key_memo_widget7", null));
		assertEquals(2, prefs().getInt("pref_key_index7", 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutADataUriAnEmptyMemoIsStoredUnderIdZeroAsDots() {
		ClockActivity a = start(null);
		// This OK button stores the style and both memo keys as well.
		a.findViewById(R.id.ButtonClockStyleOK).performClick();
		assertFalse(prefs().getBoolean("pref_key_clock_style0", true));
		assertEquals("", prefs().getString("pref_key_memo0", null));
		// An empty memo becomes "..." in the widget copy, while the raw memo stays empty.
		assertEquals("...", prefs().getString("pref_key_memo_widget0", null));
	}

	@Test
	public void memoCounterFollowsTypingAndGoesNegativePast140() {
		ClockActivity a = start("content://x/7");
		EditText memo = (EditText)a.findViewById(R.id.EditMemo);
		memo.setText("abc");
		assertEquals("137 characters left", text(a, R.id.TextLimit));
		// 150 characters leave 140-150 = -10; the count is not clamped at zero.
		memo.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals("-10 characters left", text(a, R.id.TextLimit));
	}

	@Test
	public void clearYesEmptiesTheFieldOnly() {
		prefs().edit().putString("pref_key_memo7", "kept").commit();
		ClockActivity a = start("content://x/7");
		a.findViewById(R.id.ButtonClear).performClick();
		// The positive button empties only the EditText; the saved memo stays as it was.
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("", text(a, R.id.EditMemo));
		assertEquals("kept", prefs().getString("pref_key_memo7", null));
	}

	@Test
	public void shareOffersTheFieldsTextInAChooser() {
		ClockActivity a = start("content://x/7");
		((EditText)a.findViewById(R.id.EditMemo)).setText("unsaved memo");
		// The current field text is shared, not the saved memo, so the chooser wraps an
		// ACTION_SEND in EXTRA_INTENT.
		a.findViewById(R.id.ButtonShare).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("unsaved memo", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void lockedIconAsksForJankenAndLeavesThePreview() {
		ClockActivity a = start("content://x/7");
		// With no total stored, only index 0 (level 0) is unlocked, so icon02 (level 1) is refused
		// with a dialog and the preview stays on icon01.
		a.findViewById(R.id.ImageIcon02).performClick();
		AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.need_jyanken), shadowOf(dialog).getMessage().toString());
		assertEquals(R.drawable.icon01, shown((ImageView)a.findViewById(R.id.ImageIconPreview)));
		// The dialog's positive button opens GameActivity.
		Intent game = clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
	}

	@Test
	public void liveWallpaperOkOpensTheChooser() {
		ClockActivity a = start("content://x/7");
		// This button confirms with a dialog first, and only its positive button sends the live
		// wallpaper chooser action.
		a.findViewById(R.id.ButtonSetLiveWallpaper).performClick();
		Intent chooser = clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", chooser.getAction());
	}

	@Test
	public void linksOpenTheirUrls() {
		ClockActivity a = start("content://x/7");
		// links[i] pairs with values[i]; each control opens the same prefix joined with its own
		// type and val query.
		int[] links = {R.id.ButtonMore, R.id.ImageClockBanner, R.id.ButtonPeso, R.id.ButtonModel};
		String[] values = {"type=pub&val=Sample Art Studio", "type=detail&val=org.garvivo.android.pesoclocklite",
				"type=pub&val=sample.publisher.two", "type=pub&val=samplemodelworks"};
		for (int i = 0; i < links.length; i++) {
			a.findViewById(links[i]).performClick();
			Intent view = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("http://market.example/lite/market.php?from=sampleapp020&" + values[i],
					view.getData().toString());
		}
	}

	@Test
	public void withNoAdMobAdAMedibaAdIsAdded() {
		ClockActivity a = start("content://x/7");
		LinearLayout layoutAd = (LinearLayout)a.findViewById(R.id.LayoutAd);
		// The AdView on this classpath fails every load, so the activity adds a MasAdView as the
		// second child of LayoutAd.
		assertEquals(2, layoutAd.getChildCount());
		assertTrue(layoutAd.getChildAt(1) instanceof MasAdView);
		// A later refresh that fails again adds no second mediba ad.
		((AdView)a.findViewById(R.id.adView)).loadAd(new AdRequest());
		// Calling loadAd directly drives the listener that ClockActivity set on adView.
		assertEquals(2, layoutAd.getChildCount());
	}

	@Test
	public void languagePicksImagesAndLinks() {
		// Assumes a default locale that is not Japanese, as Util.isJapan reads it.
		ClockActivity en = start("content://x/7");
		assertEquals(R.drawable.peso_clock_en, shown((ImageView)en.findViewById(R.id.ImageClockBanner)));
		assertEquals(View.GONE, en.findViewById(R.id.TextLink1).getVisibility());
		// The default locale is global to the JVM, so the finally block restores it, or later
		// tests would run in Japanese.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.JAPAN);
		try {
			ClockActivity ja = start("content://x/7");
			assertEquals(R.drawable.peso_clock, shown((ImageView)ja.findViewById(R.id.ImageClockBanner)));
			assertEquals(View.VISIBLE, ja.findViewById(R.id.TextLink1).getVisibility());
			// Only the end is checked: the Japanese date ends in 日, and the weekday follows after
			// a space.
			assertTrue(text(ja, R.id.TextDate).endsWith("日 " + new SimpleDateFormat("EEEE", Locale.JAPANESE).format(new Date())));
		} finally {
			Locale.setDefault(before);
		}
	}
}
