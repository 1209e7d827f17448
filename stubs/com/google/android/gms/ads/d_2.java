// Stand-in for Google Mobile Ads' ad size.
package com.google.android.gms.ads;

public class d_2 {
	public static final d_2 g = new d_2();
}
