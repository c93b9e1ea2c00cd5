/*
 * Static helpers: a language check, today's date and weekday formatted in Japanese or English, and
 * a launcher for a URL.
 */
package org.garvivo.android.urumadelvilwp020;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

	public static boolean isJapan() {
		// Only the language is compared, so ja with any country counts.
		return "ja".equals(Locale.getDefault().getLanguage());
	}

	//今日の日付
	public static String getDateStr(final boolean isJA) {
		if (isJA) {
			return new SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE).format(new Date());
		}
		return new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(new Date());
	}

	//今日の曜日
	public static String getWeedDay(final boolean isJA) {
		return new SimpleDateFormat("EEEE", isJA ? Locale.JAPANESE : Locale.ENGLISH).format(new Date());
	}

	public static void startMarket2(final Context context, final String url) {
		try {
			// A failed launch, such as no app handling the URL, is dropped without notice.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}catch(Exception e) {}
	}
}
