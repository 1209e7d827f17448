// Stand-in for Google Mobile Ads' ad listener.
package com.google.android.gms.ads;

public abstract class a_2 {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
