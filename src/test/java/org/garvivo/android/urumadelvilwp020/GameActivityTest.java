/*
 * Robolectric tests of the janken game and of how its stored results reach ClockActivity. They
 * cover a full play launched from the settings screen, the 5-minute lock, and win, loss and draw
 * scoring called directly through play. They share the prefs, shown and text helpers with
 * ClockActivityTest.
 */
package org.garvivo.android.urumadelvilwp020;

import static org.garvivo.android.urumadelvilwp020.ClockActivityTest.prefs;
import static org.garvivo.android.urumadelvilwp020.ClockActivityTest.shown;
import static org.garvivo.android.urumadelvilwp020.ClockActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Builds and fully resumes a game with an empty intent.
	 */
	static GameActivity startGame() {
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	static String result(final GameActivity game) {
		return ((TextView)game.findViewById(R.id.TextResult)).getText().toString();
	}

	@Test
	public void aPlayIsStoredAndShownOnTheSettingsScreen() {
		// Seeds known numbers: a win makes combo 3 and total 5+3 = 8, while a loss leaves total 5
		// and combo 0.
		prefs().edit().putInt("pref_key_total_point", 5).putInt("pref_key_combo", 2).commit();
		ActivityController<ClockActivity> clock = Robolectric.buildActivity(ClockActivity.class,
				new Intent().setData(Uri.parse("content://x/7"))).setup();
		clock.get().findViewById(R.id.ButtonJanken).performClick();
		Intent intent = shadowOf(clock.get()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		// assertEquals on the flags means FLAG_ACTIVITY_NEW_TASK must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// The phone hand is random, so rock is clicked again while draws leave it enabled; the
		// first win or loss disables it and ends the loop.
		while (game.findViewById(R.id.ButtonRock).isEnabled()) {
			game.findViewById(R.id.ButtonRock).performClick();
			assertTrue(result(game).startsWith("You: Rock\n"));
		}
		boolean won = result(game).endsWith("You win!");
		assertTrue(won || result(game).endsWith("You lose."));
		assertEquals(won ? 8 : 5, prefs().getInt("pref_key_total_point", -1));
		assertEquals(won ? 3 : 0, prefs().getInt("pref_key_combo", -1));
		// The stamp must be recent; the 60 s bound allows for test run time.
		assertTrue(System.currentTimeMillis() - prefs().getLong("pref_key_last_play_time", 0) < 60000);

		// The screen was created before the play, so it must reread the preferences on resume for
		// these values to appear.
		clock.pause().resume();
		assertEquals(won ? "Total: 8 pt" : "Total: 5 pt", text(clock.get(), R.id.TextTotal));
		// A total of 8 passes sLevelTable[3] = 6 and unlocks icon04; a total of 5 does not.
		assertEquals(won ? R.drawable.icon04 : R.drawable.hatena,
				shown((ImageView)clock.get().findViewById(R.id.ImageIcon04)));
		ImageButton janken = (ImageButton)clock.get().findViewById(R.id.ButtonJanken);
		// Within 5 minutes of a play, the janken button shows its disabled English selector.
		assertEquals(R.drawable.btn_janken_disable_selector_en, shadowOf(janken.getBackground()).getCreatedFromResId());
	}

	@Test
	public void noHandWithinFiveMinutesOfTheLastPlay() {
		// 299 s ago is inside the 300000 ms window and 301 s ago is outside it; the one-second
		// margins absorb the time the test itself takes.
		prefs().edit().putLong("pref_key_last_play_time", System.currentTimeMillis() - 299000L).commit();
		GameActivity game = startGame();
		assertEquals(game.getString(R.string.janken_wait), result(game));
		assertFalse(game.findViewById(R.id.ButtonPaper).isEnabled());
		prefs().edit().putLong("pref_key_last_play_time", System.currentTimeMillis() - 301000L).commit();
		// A new activity reads the stamp again in onCreate.
		assertTrue(startGame().findViewById(R.id.ButtonPaper).isEnabled());
	}

	@Test
	public void winAddsTheNewComboLossResetsItDrawStoresNothing() {
		prefs().edit().putInt("pref_key_total_point", 10).putInt("pref_key_combo", 2).commit();
		GameActivity game = startGame();
		// Paper against paper is a draw, so nothing is stored and the hands stay enabled.
		game.play(2, 2);
		assertEquals("You: Paper\nPhone: Paper\nDraw. Throw again!", result(game));
		assertTrue(game.findViewById(R.id.ButtonRock).isEnabled());
		assertEquals(0L, prefs().getLong("pref_key_last_play_time", 0L));
		// Paper (2) against rock (0) gives (0-2+3)%3 = 1, a win: combo 2 becomes 3, and total 10+3
		// = 13.
		game.play(2, 0);
		assertEquals(13, prefs().getInt("pref_key_total_point", 0));
		assertEquals(3, prefs().getInt("pref_key_combo", 0));
		assertFalse(game.findViewById(R.id.ButtonRock).isEnabled());
		// Called directly, play ignores the disabled buttons. Scissors (1) against rock (0) gives
		// (0-1+3)%3 = 2, a loss, so combo resets and total stays at 13.
		game.play(1, 0);
		assertEquals("You: Scissors\nPhone: Rock\nYou lose.", result(game));
		assertEquals(13, prefs().getInt("pref_key_total_point", 0));
		assertEquals(0, prefs().getInt("pref_key_combo", -1));
	}
}
