// Stand-in for mediba's ad SDK, which no registry serves: an empty ad view, as no ad network
// exists here.
package mediba.ad.sdk.android;

import android.content.Context;
import android.view.View;

public class MasAdView extends View {

	public MasAdView(final Context context) {
		super(context);
	}

	public void setRefreshAnimation(final int animation) {
		// No ad rotates here, so there is nothing to animate.
	}
}
