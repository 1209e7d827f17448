// Stand-in for Google Mobile Ads' banner: a labelled strip that loads later, offline.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
	private a_2 listener;

	public AdView(Context context) {
		super(context);
		setText("Ad banner");
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void setAdSize(d_2 size) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	/**
	 * This stub sends no request and always reports success one looper turn later. The real
	 * library loads over the network and can fail.
	 */
	public void a(c_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onAdLoaded();
		});
	}

	public void c() {
		listener = null;
	}
}
