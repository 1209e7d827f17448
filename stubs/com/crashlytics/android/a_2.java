// Stand-in for a Crashlytics kit.
package com.crashlytics.android;

public class a_2 {
}
