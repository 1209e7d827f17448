// Stand-in for Google Mobile Ads' interstitial: loads later, offline; showing logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class g {
	private a_2 listener;
	private boolean loaded;

	public g(Context context) {
	}

	public void a(String unitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/**
	 * This stub always succeeds after one looper turn. The real interstitial loads over the
	 * network and may fail.
	 */
	public void a(c_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null)
				listener.onAdLoaded();
		});
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (loaded)
			Log.i("AdsStandIn", "interstitial shown");
		loaded = false;
	}
}
