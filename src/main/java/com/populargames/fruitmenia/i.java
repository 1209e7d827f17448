/*
 * Sets a single wake-up alarm for a given hour and, when it fires, posts a notification that
 * carries the supplied text and opens the game's launch activity. Call b before the alarm fires,
 * because on Android 8 and later a notification posted to a channel that does not exist is
 * dropped. The text travels from a to onReceive only as an intent extra.
 */
package com.populargames.fruitmenia;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

// The hourly reminder: an alarm that posts a notification which opens the game.
public class i extends BroadcastReceiver {
	/**
	 * The channel id that b creates and onReceive posts to, so both must use this same value.
	 */
	private static final String CHANNEL = "reminders";

	/**
	 * The month is zero-based as in Calendar, and minutes are always 0. For example, month 0, day
	 * 5 and hour 9 give 09:00 on January 5 in the device's time zone.
	 */
	public static void a(Context context, int year, int month, int day, int hour, String text) {
		Calendar calendar = Calendar.getInstance();
		// Clearing first resets seconds and milliseconds, so the trigger falls exactly on the
		// hour.
		calendar.clear();
		calendar.set(year, month, day, hour, 0);
		Intent intent = new Intent(context, i.class).putExtra("text", text);
		// The request code is always 0 and the target never changes, so each call reuses one
		// PendingIntent and replaces any earlier alarm. FLAG_UPDATE_CURRENT swaps in the new text
		// extra.
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarms = context.getSystemService(AlarmManager.class);
		// set is inexact on API 19 and later, so the system may deliver the alarm somewhat after
		// the hour.
		alarms.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending);
	}

	public static void b(Context context) {
		context.getSystemService(NotificationManager.class).createNotificationChannel(
				new NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent game = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Notification notification = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentText(intent.getStringExtra("text"))
				.setContentIntent(PendingIntent.getActivity(context, 0, game, PendingIntent.FLAG_IMMUTABLE))
				.build();
		// The fixed id 1 makes a new reminder replace the one already shown instead of stacking.
		context.getSystemService(NotificationManager.class).notify(1, notification);
	}
}
