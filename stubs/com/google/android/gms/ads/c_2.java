// Stand-in for Google Mobile Ads' ad request and its builder.
package com.google.android.gms.ads;

public class c_2 {
	public static final String a = "emulator";

	public static class a_2 {
		public a_2 b(String testDevice) {
			return this;
		}

		public c_2 a() {
			return new c_2();
		}
	}
}
