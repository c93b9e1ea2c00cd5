/*
 * Hands plain text to any app that accepts ACTION_SEND, through a chooser titled with the app
 * name; any launch exception is dropped.
 */
package org.garvivo.android.urumadelvilwp020;

import android.app.Activity;
import android.content.Intent;

public class Share {

	//テキストを他のアプリに共有(共有先の選択ダイアログ)
	public static void openDialog2(final Activity activity, final String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		try {
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
		}catch(Exception e) {}
	}
}
