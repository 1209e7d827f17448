// Stand-in for a Crashlytics kit.
package com.crashlytics.android.a;

public class b {
}
