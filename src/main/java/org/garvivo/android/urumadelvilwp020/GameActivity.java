/*
 * Plays one janken throw per click against a random phone hand and stores the result in default
 * shared preferences under pref_key_combo, pref_key_total_point and pref_key_last_play_time, which
 * ClockActivity reads back. onCreate wires the three buttons and locks them if the stored play
 * time is within 300000 ms. play applies the same lock after every decided throw, so a draw alone
 * leaves the buttons live.
 */
package org.garvivo.android.urumadelvilwp020;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.Random;

/**
 * The janken (rock-paper-scissors) game. A win adds one to the combo and the new combo to the
 * total point count; a loss resets the combo; a draw is thrown again. After a win or a loss no
 * hand can be played until 5 minutes have passed. The keys carry no widget id.
 */
public class GameActivity extends Activity implements View.OnClickListener {

	// Hands in this order: each one beats the next, and paper beats rock.
	private static final int[] HAND_BUTTONS = {R.id.ButtonRock, R.id.ButtonScissors, R.id.ButtonPaper};
	/**
	 * Indexed like HAND_BUTTONS, so a hand index also picks its name.
	 */
	private static final int[] HAND_NAMES = {R.string.rock, R.string.scissors, R.string.paper};

	private final Random mRandom = new Random();
	private TextView mTextResult;

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		mTextResult = (TextView)findViewById(R.id.TextResult);
		for (int buttonId : HAND_BUTTONS) {
			findViewById(buttonId).setOnClickListener(this);
		}
		// A missing key reads as 0, far outside the window, so a first run starts with the hands
		// enabled; the long default must match the stored long type.
		long last = SharedPreference.read(getApplicationContext(), "pref_key_last_play_time", 0L);
		// 前回のプレイから5分経過していなければじゃんけん不可
		if (Math.abs((new Date()).getTime() - last) <= 300000L) {
			mTextResult.setText(R.string.janken_wait);
			disableHands();
		}
	}

	public void onClick(final View v) {
		for (int i = 0; i < HAND_BUTTONS.length; i++) {
			if (v.getId() == HAND_BUTTONS[i]) {
				// The phone picks 0..2 uniformly from nextInt(3).
				play(i, mRandom.nextInt(HAND_BUTTONS.length));
			}
		}
	}

	// 0: rock, 1: scissors, 2: paper
	void play(final int hand, final int phoneHand) {
		// Adding 3 keeps the value non-negative before %. Paper (2) against rock (0) gives
		// (0-2+3)%3 = 1, a win; scissors (1) against rock (0) gives 2, a loss; equal hands give 0.
		int outcome = (phoneHand - hand + 3) % 3;
		int message = R.string.draw;
		if (outcome != 0) {
			// Read only for a decided throw, so a draw writes nothing, not even the play time.
			int combo = SharedPreference.read(getApplicationContext(), "pref_key_combo", 0);
			int total = SharedPreference.read(getApplicationContext(), "pref_key_total_point", 0);
			if (outcome == 1) {
				combo++;
				// Combo 2 and total 10 become combo 3 and total 13.
				total += combo;
				message = R.string.win;
			} else {
				combo = 0;
				message = R.string.lose;
			}
			SharedPreference.write(getApplicationContext(), "pref_key_combo", combo);
			SharedPreference.write(getApplicationContext(), "pref_key_total_point", total);
			// This stamp lets onCreate of a later launch enforce the 5-minute wait.
			SharedPreference.write(getApplicationContext(), "pref_key_last_play_time", (new Date()).getTime());
			disableHands();
		}
		// The format takes the player hand, the phone hand, then the outcome, as in "You:
		// Paper\nPhone: Paper\nDraw. Throw again!".
		mTextResult.setText(getString(R.string.janken_result, getString(HAND_NAMES[hand]),
				getString(HAND_NAMES[phoneHand]), getString(message)));
	}

	private void disableHands() {
		for (int buttonId : HAND_BUTTONS) {
			findViewById(buttonId).setEnabled(false);
		}
	}
}
