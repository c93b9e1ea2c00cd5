// Stand-in for the AdMob SDK, which no registry serves. No ad network exists here, so loadAd
// reports at once that no ad came.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {

	private AdListener mListener;

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(final AdListener listener) {
		mListener = listener;
	}

	/**
	 * The AdMob view instead requests an ad over the network and may call onReceiveAd.
	 */
	public void loadAd(final AdRequest request) {
		if (mListener != null) {
			mListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}
}
