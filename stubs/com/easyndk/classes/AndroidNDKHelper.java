// Stand-in for EasyNDK's bridge: keeps the object that the native game's calls go to.
package com.easyndk.classes;

public class AndroidNDKHelper {
	public static Object receiver;

	public static void SetNDKReciever(Object receiver) {
		AndroidNDKHelper.receiver = receiver;
	}
}
