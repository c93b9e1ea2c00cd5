// Stand-in for the AdMob SDK, which no registry serves: a request for one ad.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		/**
		 * This stub has only NO_FILL, unlike the AdMob enum, which also has INVALID_REQUEST,
		 * NETWORK_ERROR and INTERNAL_ERROR.
		 */
		NO_FILL
	}
}
