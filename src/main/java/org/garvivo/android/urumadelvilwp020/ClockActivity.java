/*
 * Lets the user configure one home-screen widget instance and shows the points and unlock state
 * that gate its icons. onCreate takes the widget id from the launching Intent's data URI, builds
 * the screen through setupViews from per-widget preferences, and starts an AdMob banner with a
 * one-time mediba fallback. onResume calls updateViews, which rereads the shared point total and
 * combo, caches the total in mTotal and sets each icon slot to either its image or a placeholder.
 * Clicks go to onClick. Icon picks pass through canCheck against that cached total, and any of the
 * three OK buttons writes every setting at once and closes the activity.
 */
package org.garvivo.android.urumadelvilwp020;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Date;

import mediba.ad.sdk.android.MasAdView;

/**
 * Every button, icon and banner registers this activity as its click listener, so onClick
 * dispatches on the view id.
 */
public class ClockActivity extends Activity implements View.OnClickListener {

	/**
	 * Point total cached by updateViews; canCheck compares against this copy, so it reflects
	 * preferences as of the last onResume.
	 */
	private int mTotal = 0;
	/**
	 * Id of the widget being configured, appended to the widget-specific keys (font, memo, icon,
	 * clock style) so each widget keeps its own settings; stays 0 when the Intent carries no data
	 * URI.
	 */
	private int mAppWidgetId = 0;
	/**
	 * Icon chosen on screen but not yet saved; it is written to preferences only when an OK button
	 * is pressed.
	 */
	private int mIconIndex = 0;
	/**
	 * Null until the first AdMob failure; it doubles as the flag that stops a second fallback view
	 * from being added.
	 */
	private MasAdView mMasAdView = null;
	/**
	 * In this class it only feeds the remaining-characters label; nothing here uses it to limit
	 * what the EditText accepts.
	 */
	private static final int MEMO_MAX_LENGTH = 140;
	
	/**
	 * Reads the widget id before setupViews, because setupViews builds its preference keys from
	 * it; the ad view is looked up only after setupViews, since setContentView runs there and
	 * findViewById would return null before it.
	 */
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if(intent != null) {
			Uri uri = intent.getData();
			if(uri != null) {
				// ContentUris.parseId reads the last path segment as a number, e.g. a URI ending
				// in /7 gives widget id 7.
				mAppWidgetId = (int)ContentUris.parseId(uri);
			}
		}
		
        setupViews();
        AdView adView = (AdView)findViewById(R.id.adView);
        // Only the failure callback does any work; the other listener methods are empty.
        adView.setAdListener(new AdListener() {
			
			public void onReceiveAd(final Ad ad) {}
			
			public void onPresentScreen(final Ad ad) {}
			
			public void onLeaveApplication(final Ad ad) {}
			
			// If no AdMob ad arrives, a mediba ad is added to LayoutAd instead, once: later
			// failures on refresh keep that one view.
			public void onFailedToReceiveAd(final Ad ad, final AdRequest.ErrorCode error) {
				//AdMobが取得できなかったらmediba広告を表示
				if(mMasAdView != null) {
					return;
				}
				LinearLayout layoutAd = (LinearLayout)findViewById(R.id.LayoutAd);
				mMasAdView = new MasAdView(ClockActivity.this);
                mMasAdView.setRefreshAnimation(0);
                layoutAd.addView(mMasAdView);
			}
			
			public void onDismissScreen(final Ad ad) {}
		});
        // A plain request with no extra settings; a failure reaches onFailedToReceiveAd above.
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
	}

	/**
	 * Runs after onCreate and on every return to the screen, so points, combo and unlock state are
	 * reread from preferences each time rather than once.
	 */
	protected void onResume() {
		super.onResume();
		updateViews();
	}
	
	//View初期化
	private void setupViews() {
        // Keeps the keyboard closed when the screen opens, so the memo field does not raise it on
        // entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.clock);
		
		boolean isJA = Util.isJapan();
		TextView textDate = (TextView)findViewById(R.id.TextDate);
		// The date label is set once here, not in updateViews, so it keeps the day the activity
		// was created for as long as it stays open.
		textDate.setText(Util.getDateStr(isJA) + " " + Util.getWeedDay(isJA));
		ImageButton buttonJanken = (ImageButton)findViewById(R.id.ButtonJanken);
		ImageButton buttonWallpaper = (ImageButton)findViewById(R.id.ButtonSetLiveWallpaper);
		ImageButton buttonMore = (ImageButton)findViewById(R.id.ButtonMore);
		Button buttonPeso = (Button)findViewById(R.id.ButtonPeso);
		Button buttonModel = (Button)findViewById(R.id.ButtonModel);
		ImageView imagePesoClock = (ImageView)findViewById(R.id.ImageClockBanner);
		TextView textLink1 = (TextView)findViewById(R.id.TextLink1);
		TextView textLink2 = (TextView)findViewById(R.id.TextLink2);
		TextView textLink3 = (TextView)findViewById(R.id.TextLink3);
		
		// The Japanese locale picks the plain drawables and shows the three text links; any other
		// locale uses the _en drawables and hides the links with GONE so they take no space.
		if(isJA) {
			buttonWallpaper.setBackgroundResource(R.drawable.btn_set_selector);
			buttonMore.setBackgroundResource(R.drawable.btn_more_selector);
			imagePesoClock.setImageResource(R.drawable.peso_clock);
			textLink1.setVisibility(View.VISIBLE);
			textLink2.setVisibility(View.VISIBLE);
			textLink3.setVisibility(View.VISIBLE);
		}else {
			buttonWallpaper.setBackgroundResource(R.drawable.btn_set_selector_en);
			buttonMore.setBackgroundResource(R.drawable.btn_more_selector_en);
			imagePesoClock.setImageResource(R.drawable.peso_clock_en);
			textLink1.setVisibility(View.GONE);
			textLink2.setVisibility(View.GONE);
			textLink3.setVisibility(View.GONE);			
		}
		buttonJanken.setOnClickListener(this);
		buttonWallpaper.setOnClickListener(this);
		buttonMore.setOnClickListener(this);
		buttonPeso.setOnClickListener(this);
		buttonModel.setOnClickListener(this);
		imagePesoClock.setOnClickListener(this);
		
		/// 時計フォント選択
		int type =	SharedPreference.read(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 0);
		// Stored font codes 0 to 4 map to RadioType1 to RadioType5. Any other stored value leaves
		// the group unchecked, and then onClick writes no font value, keeping the stored one.
		RadioGroup radioGroup2 = (RadioGroup)findViewById(R.id.RadioGroup2);
		if (type == 0) {
			radioGroup2.check(R.id.RadioType1);
		} else if (type == 1) {
			radioGroup2.check(R.id.RadioType2);
		} else if (type == 2) {
			radioGroup2.check(R.id.RadioType3);
		} else if (type == 3) {
			radioGroup2.check(R.id.RadioType4);
		} else if (type == 4) {
			radioGroup2.check(R.id.RadioType5);
		}
		ImageButton okButton2 = (ImageButton)findViewById(R.id.ButtonClockFontOK);
		okButton2.setOnClickListener(this);

		/// メモ
		ImageButton buttonClear = (ImageButton)findViewById(R.id.ButtonClear);
		buttonClear.setOnClickListener(this);

		ImageButton buttonShare = (ImageButton)findViewById(R.id.ButtonShare);
		buttonShare.setOnClickListener(this);

		// The memo is restored from this widget's key with an empty default, so a new widget
		// starts with a blank field and the label shows 140.
		String memo = SharedPreference.read(getApplicationContext(), "pref_key_memo" + mAppWidgetId, "");
		final TextView textRest = (TextView)findViewById(R.id.TextLimit);
		textRest.setText(String.format(getString(R.string.limit), MEMO_MAX_LENGTH - memo.length()));
		final EditText editText = (EditText)findViewById(R.id.EditMemo);
		editText.setText(memo);
		// Recomputes the remaining count from the whole text after every edit, e.g. 25 characters
		// show 115; the two other callbacks are required by TextWatcher and do nothing.
		editText.addTextChangedListener(new TextWatcher(){

			public void afterTextChanged(final Editable s) {
				String m = editText.getText().toString();
				textRest.setText(String.format(getString(R.string.limit), MEMO_MAX_LENGTH - m.length()));
			}

			public void beforeTextChanged(final CharSequence s, final int start,
					final int count, final int after) {
				
			}

			public void onTextChanged(final CharSequence s, final int start,
					final int before, final int count){
				
			}
		});
		
		/// アイコン選択
		mIconIndex = SharedPreference.read(getApplicationContext(), "pref_key_index" + mAppWidgetId, 0);
		// The preview shows the saved icon without a canCheck test, and setIconPreview indexes
		// Config.sWidgetRes directly, so the stored index must lie within that array.
		setIconPreview(mIconIndex);
		
		// The 34 icon slots map in order to indexes 0 to 33 in onClick; their images are set later
		// by updateViews, not here.
		ImageView imageIcon01 = (ImageView)findViewById(R.id.ImageIcon01);
		imageIcon01.setOnClickListener(this);
		ImageView imageIcon02 = (ImageView)findViewById(R.id.ImageIcon02);
		imageIcon02.setOnClickListener(this);
		ImageView imageIcon03 = (ImageView)findViewById(R.id.ImageIcon03);
		imageIcon03.setOnClickListener(this);
		ImageView imageIcon04 = (ImageView)findViewById(R.id.ImageIcon04);
		imageIcon04.setOnClickListener(this);
		ImageView imageIcon05 = (ImageView)findViewById(R.id.ImageIcon05);
		imageIcon05.setOnClickListener(this);
		ImageView imageIcon06 = (ImageView)findViewById(R.id.ImageIcon06);
		imageIcon06.setOnClickListener(this);
		ImageView imageIcon07 = (ImageView)findViewById(R.id.ImageIcon07);
		imageIcon07.setOnClickListener(this);
		ImageView imageIcon08 = (ImageView)findViewById(R.id.ImageIcon08);
		imageIcon08.setOnClickListener(this);
		ImageView imageIcon09 = (ImageView)findViewById(R.id.ImageIcon09);
		imageIcon09.setOnClickListener(this);
		ImageView imageIcon10 = (ImageView)findViewById(R.id.ImageIcon10);
		imageIcon10.setOnClickListener(this);
		ImageView imageIcon11 = (ImageView)findViewById(R.id.ImageIcon11);
		imageIcon11.setOnClickListener(this);
		ImageView imageIcon12 = (ImageView)findViewById(R.id.ImageIcon12);
		imageIcon12.setOnClickListener(this);
		ImageView imageIcon13 = (ImageView)findViewById(R.id.ImageIcon13);
		imageIcon13.setOnClickListener(this);
		ImageView imageIcon14 = (ImageView)findViewById(R.id.ImageIcon14);
		imageIcon14.setOnClickListener(this);
		ImageView imageIcon15 = (ImageView)findViewById(R.id.ImageIcon15);
		imageIcon15.setOnClickListener(this);
		ImageView imageIcon16 = (ImageView)findViewById(R.id.ImageIcon16);
		imageIcon16.setOnClickListener(this);
		ImageView imageIcon17 = (ImageView)findViewById(R.id.ImageIcon17);
		imageIcon17.setOnClickListener(this);
		ImageView imageIcon18 = (ImageView)findViewById(R.id.ImageIcon18);
		imageIcon18.setOnClickListener(this);
		ImageView imageIcon19 = (ImageView)findViewById(R.id.ImageIcon19);
		imageIcon19.setOnClickListener(this);
		ImageView imageIcon20 = (ImageView)findViewById(R.id.ImageIcon20);
		imageIcon20.setOnClickListener(this);
		ImageView imageIcon21 = (ImageView)findViewById(R.id.ImageIcon21);
		imageIcon21.setOnClickListener(this);
		ImageView imageIcon22 = (ImageView)findViewById(R.id.ImageIcon22);
		imageIcon22.setOnClickListener(this);
		ImageView imageIcon23 = (ImageView)findViewById(R.id.ImageIcon23);
		imageIcon23.setOnClickListener(this);
		ImageView imageIcon24 = (ImageView)findViewById(R.id.ImageIcon24);
		imageIcon24.setOnClickListener(this);
		ImageView imageIcon25 = (ImageView)findViewById(R.id.ImageIcon25);
		imageIcon25.setOnClickListener(this);
		ImageView imageIcon26 = (ImageView)findViewById(R.id.ImageIcon26);
		imageIcon26.setOnClickListener(this);
		ImageView imageIcon27 = (ImageView)findViewById(R.id.ImageIcon27);
		imageIcon27.setOnClickListener(this);
		ImageView imageIcon28 = (ImageView)findViewById(R.id.ImageIcon28);
		imageIcon28.setOnClickListener(this);
		ImageView imageIcon29 = (ImageView)findViewById(R.id.ImageIcon29);
		imageIcon29.setOnClickListener(this);
		ImageView imageIcon30 = (ImageView)findViewById(R.id.ImageIcon30);
		imageIcon30.setOnClickListener(this);
		ImageView imageIcon31 = (ImageView)findViewById(R.id.ImageIcon31);
		imageIcon31.setOnClickListener(this);
		ImageView imageIcon32 = (ImageView)findViewById(R.id.ImageIcon32);
		imageIcon32.setOnClickListener(this);
		ImageView imageIcon33 = (ImageView)findViewById(R.id.ImageIcon33);
		imageIcon33.setOnClickListener(this);
		ImageView imageIcon34 = (ImageView)findViewById(R.id.ImageIcon34);
		imageIcon34.setOnClickListener(this);
		// There is one OK button per settings section, but each of them triggers the same save of
		// every section in onClick.
		ImageButton okButton = (ImageButton)findViewById(R.id.ButtonIconOK);
		okButton.setOnClickListener(this);
		
		/// 12時間・24時間表示選択
		boolean is24 = SharedPreference.read(this, "pref_key_clock_style" + mAppWidgetId, false);
		// Stored false selects 12-hour and true selects 24-hour; onClick writes the same boolean
		// back by testing Radio12.
		RadioGroup radioGroup = (RadioGroup)findViewById(R.id.RadioGroup);
		
		if (is24) {
			radioGroup.check(R.id.Radio24);
		} else {
			radioGroup.check(R.id.Radio12);
		}
		
		ImageButton okButton3 = (ImageButton)findViewById(R.id.ButtonClockStyleOK);
		okButton3.setOnClickListener(this);
		
	}
	
	//Viewアップデート
	private void updateViews() {
		// last is 0 when nothing was saved, so a first visit shows the enabled look. With a play 4
		// minutes ago the difference is 240000 ms, which is not above 300000, so the disabled
		// drawable is used. Math.abs also counts a stored time in the future as elapsed distance.
		// Only the background changes; the click listener stays active.
		long last = SharedPreference.read(getApplicationContext(), "pref_key_last_play_time", 0L);
		long current = (new Date()).getTime();
		ImageButton buttonJanken = (ImageButton)findViewById(R.id.ButtonJanken);
		boolean isJA = Util.isJapan();
		// 前回のプレイから5分経過していればじゃんけん可能
		if (Math.abs(current - last) > 300000L) {
			if(isJA) {
				buttonJanken.setBackgroundResource(R.drawable.btn_janken_selector);
			}else {
				buttonJanken.setBackgroundResource(R.drawable.btn_janken_selector_en);
			}
		} else {
			if(isJA) {
				buttonJanken.setBackgroundResource(R.drawable.btn_janken_disable_selector);
			}else {
				buttonJanken.setBackgroundResource(R.drawable.btn_janken_disable_selector_en);
			}
		}
		
		/// トータル取得
		mTotal = SharedPreference.read(getApplicationContext(), "pref_key_total_point", 0);
		/// コンボ取得
		int combo = SharedPreference.read(getApplicationContext(), "pref_key_combo", 0);
		
		/// トータル・コンボ表示更新
		TextView textTotal = (TextView)findViewById(R.id.TextTotal);
		// Both labels are filled through String.format with a localized pattern from the string
		// resources, one int each.
		textTotal.setText(String.format(getString(R.string.total_point), mTotal));
		TextView textCombo = (TextView)findViewById(R.id.TextCombo);
		textCombo.setText(String.format(getString(R.string.combo), combo));
		
		/// 表示更新(レベル判定込み)
		int size = Config.sImageIconIds.length;
		// Slot i is unlocked when the total reaches Config.sLevelTable[i]; e.g. with a threshold
		// of 100 and a total of 80 the slot shows the hatena placeholder. The loop runs over
		// sImageIconIds, so sLevelTable and sWidgetRes need at least as many entries.
		for (int i = 0; i < size; i++) {
			if (mTotal >= Config.sLevelTable[i]) {
				ImageView imageView = (ImageView)findViewById(Config.sImageIconIds[i]);
				imageView.setImageResource(Config.sWidgetRes[i]);
			} else {
				ImageView imageView = (ImageView)findViewById(Config.sImageIconIds[i]);
				imageView.setImageResource(R.drawable.hatena);
			}
		}
	}
	//アイコンプレビュー
	private void setIconPreview(final int index) {
		ImageView preView = (ImageView)findViewById(R.id.ImageIconPreview);
		preView.setImageResource(Config.sWidgetRes[index]);
	}

	//OnClick
	public void onClick(final View v) {
        int id = v.getId();   
		// All four settings are saved together from the current on-screen state, not only the
		// section whose button was pressed, and then finish closes the screen. The icon saved is
		// mIconIndex, which icon clicks change only after canCheck approves.
		if(id == R.id.ButtonClockFontOK ||
			id == R.id.ButtonIconOK ||
			id == R.id.ButtonClockStyleOK ) {

			//style data
			RadioGroup radioGroup = (RadioGroup)findViewById(R.id.RadioGroup);
			if (radioGroup.getCheckedRadioButtonId() == R.id.Radio12) {
				SharedPreference.write(this, "pref_key_clock_style" + mAppWidgetId, false);
			} else {
				SharedPreference.write(this, "pref_key_clock_style" + mAppWidgetId, true);
			}

			//font data
			RadioGroup radioGroup2 = (RadioGroup)findViewById(R.id.RadioGroup2);
			int selected = radioGroup2.getCheckedRadioButtonId();
			if (selected == R.id.RadioType1) {
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 0);
			} else if (selected == R.id.RadioType2) {
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 1);
			} else if (selected == R.id.RadioType3) {
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 2);
			} else if (selected == R.id.RadioType4) {
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 3);
			} else if (selected == R.id.RadioType5) {
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 4);
			}

			//memo data
			EditText editText = (EditText)findViewById(R.id.EditMemo);
			// Two memo versions are saved: the raw text, and a single-line one for the widget with
			// newlines turned into spaces and an empty memo shown as "..."; e.g. "buy\nmilk"
			// becomes "buy milk".
			String memo = editText.getText().toString();
			String memo_widget = memo.replace("\n"," ");
			if("".equals(memo_widget)) {
				memo_widget = "...";
			}
			SharedPreference.write(getApplicationContext(), "pref_key_memo" + mAppWidgetId, memo);
			SharedPreference.write(getApplicationContext(), "pref_key_memo_widget" + mAppWidgetId, memo_widget);

			//icon data
			SharedPreference.write(getApplicationContext(), "pref_key_index" + mAppWidgetId, mIconIndex);
			
			finish();
		}else if(id == R.id.ButtonClear) {
			// The EditText is captured as final so the Yes handler can clear it. Only the
			// on-screen field is emptied; the stored memo stays until an OK button saves.
			final EditText edit = (EditText)findViewById(R.id.EditMemo);
			AlertDialog dialog = new AlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setIcon(R.drawable.icon)
			.setMessage(R.string.clear_confirm)
			.create();
			dialog.setButton(getString(R.string.yes),new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
	            	edit.setText("");
				}
			});
			dialog.setButton2(getString(R.string.no),new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
	            	
				}
			});
			dialog.show();
        }else if(id == R.id.ButtonShare) {

        	EditText editText = (EditText)findViewById(R.id.EditMemo);
			String memo = editText.getText().toString();
        	// Shares the text currently in the field, including edits not yet saved.
        	Share.openDialog2(this, memo);

        }else if(id == R.id.ButtonJanken) {
			try {
				// Opens the game whatever the five-minute state shown on the button.
				Intent intent = new Intent(this, GameActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);		
			}catch(Exception e) {}		
		}else if(id == R.id.ButtonSetLiveWallpaper) {
	    	// Asks first, then opens the system live wallpaper chooser by its action string in a
	    	// new task.
	    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle(R.string.app_name);
	        builder.setIcon(R.drawable.icon);
	        builder.setMessage(R.string.setting_livewallpapaer_desc);
	        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {				
	            public void onClick(final DialogInterface dialog, final int which) {
	            	try {
		    			Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		    			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    			startActivity(intent);
		    		}catch(Exception e) {}
	            }
	        });
	        builder.show();
		}else if(id == R.id.ButtonMore) {
			// The market buttons and the banner each pass a fixed query to Util.startMarket2; only
			// the type and val parameters differ.
			Util.startMarket2(this,"http://market.example/lite/market.php?" +
					"from=sampleapp020&type=pub&val=Sample Art Studio");
		}else if(id == R.id.ImageClockBanner) {
			Util.startMarket2(this,"http://market.example/lite/market.php?" +
					"from=sampleapp020&type=detail&val=org.garvivo.android.pesoclocklite");
		}else if(id == R.id.ButtonPeso) {
			Util.startMarket2(this,"http://market.example/lite/market.php?" +
						"from=sampleapp020&type=pub&val=sample.publisher.two");
		}else if(id == R.id.ButtonModel) {
			Util.startMarket2(this,"http://market.example/lite/market.php?" +
							"from=sampleapp020&type=pub&val=samplemodelworks");
		}else if (id == R.id.ImageIcon01) {
			// Each icon follows the same pattern: if canCheck approves, the preview updates; if
			// not, canCheck shows its own dialog and the selection stays as it was.
			if (canCheck(0)) {
				mIconIndex = 0;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon02) {
			if (canCheck(1)) {
				mIconIndex = 1;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon03) {
			if (canCheck(2)) {
				mIconIndex = 2;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon04) {
			if (canCheck(3)) {
				mIconIndex = 3;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon05) {
			if (canCheck(4)) {
				mIconIndex = 4;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon06) {
			if (canCheck(5)) {
				mIconIndex = 5;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon07) {
			if (canCheck(6)) {
				mIconIndex = 6;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon08) {
			if (canCheck(7)) {
				mIconIndex = 7;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon09) {
			if (canCheck(8)) {
				mIconIndex = 8;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon10) {
			if (canCheck(9)) {
				mIconIndex = 9;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon11) {
			if (canCheck(10)) {
				mIconIndex = 10;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon12) {
			if (canCheck(11)) {
				mIconIndex = 11;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon13) {
			if (canCheck(12)) {
				mIconIndex = 12;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon14) {
			if (canCheck(13)) {
				mIconIndex = 13;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon15) {
			if (canCheck(14)) {
				mIconIndex = 14;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon16) {
			if (canCheck(15)) {
				mIconIndex = 15;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon17) {
			if (canCheck(16)) {
				mIconIndex = 16;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon18) {
			if (canCheck(17)) {
				mIconIndex = 17;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon19) {
			if (canCheck(18)) {
				mIconIndex = 18;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon20) {
			if (canCheck(19)) {
				mIconIndex = 19;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon21) {
			if (canCheck(20)) {
				mIconIndex = 20;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon22) {
			if (canCheck(21)) {
				mIconIndex = 21;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon23) {
			if (canCheck(22)) {
				mIconIndex = 22;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon24) {
			if (canCheck(23)) {
				mIconIndex = 23;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon25) {
			if (canCheck(24)) {
				mIconIndex = 24;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon26) {
			if (canCheck(25)) {
				mIconIndex = 25;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon27) {
			if (canCheck(26)) {
				mIconIndex = 26;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon28) {
			if (canCheck(27)) {
				mIconIndex = 27;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon29) {
			if (canCheck(28)) {
				mIconIndex = 28;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon30) {
			if (canCheck(29)) {
				mIconIndex = 29;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon31) {
			if (canCheck(30)) {
				mIconIndex = 30;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon32) {
			if (canCheck(31)) {
				mIconIndex = 31;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon33) {
			if (canCheck(32)) {
				mIconIndex = 32;
				setIconPreview(mIconIndex);
			}
		} else if (id == R.id.ImageIcon34) {
			if (canCheck(33)) {
				mIconIndex = 33;
				setIconPreview(mIconIndex);
			}
		}
	}

	// ポイント不足ならじゃんけんへの誘導ダイアログを表示
	private boolean canCheck(final int index) {
		if (mTotal >= Config.sLevelTable[index]) {
			return true;
		}

		AlertDialog dialog = new AlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setIcon(R.drawable.icon)
			.setMessage(R.string.need_jyanken)
			.create();
		dialog.setButton(getString(R.string.yes),
			new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
					try {
						Intent intent = new Intent(ClockActivity.this, GameActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);		
					}catch(Exception e) {}
				}
			});
		dialog.setButton2(getString(R.string.no), 
			new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
				}
			});
		dialog.show();

		return false;
	}
}
