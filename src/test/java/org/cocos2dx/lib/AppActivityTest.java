/*
 * Robolectric tests that drive AppActivity through its lifecycle controller and check its ads,
 * exit page, store links, reminder alarm and back key. Each test gets a new instance, so the field
 * initializers create, start and resume a fresh activity every time. Ad loads in the stubs are
 * posted to the main looper, so the tests call idleMainLooper to let pending loads complete. Shown
 * interstitials and started Fabric kits are counted from the log lines the stubs write.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.*;
import android.widget.FrameLayout;
import com.android.support.exitpage.ExitActivity;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.populargames.fruitmenia.a_2;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private final ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class);
	private final AppActivity activity = game.setup().get();

	/**
	 * The interstitial stub writes under this tag only when it shows a loaded ad, so this counts
	 * real shows.
	 */
	private static int shown() {
		return ShadowLog.getLogsForTag("AdsStandIn").size();
	}

	@Test
	public void launchAddsABannerThatFollowsTheLifecycle() {
		assertSame(activity, AndroidNDKHelper.receiver);
		// Two kits were started, and each writes one line.
		assertEquals(2, ShadowLog.getLogsForTag("Fabric").size());
		// The banner is expected as the first child of the content view, centred along the bottom
		// edge.
		AdView banner = (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		game.pause().stop();
		assertFalse(banner.isEnabled());
		// A load that completes while the activity is stopped still re-enables the banner once the
		// looper runs its callback.
		banner.a(new c_2.a_2().a());
		ShadowLooper.idleMainLooper();
		assertTrue(banner.isEnabled());
		// Disabling the banner by hand proves that resume, and not a load, enables it again.
		banner.setEnabled(false);
		game.restart().resume();
		assertTrue(banner.isEnabled());
		game.pause().stop().destroy();
	}

	@Test
	public void loadInterstitialAdmobShowsOnlyALoadedOneAndRequestsAnother() {
		// The first call shows the ad loaded during setup and requests another. The second finds
		// none loaded yet, so the count stays 1 until the pending load runs.
		activity.LoadInterstitialAdmob(new JSONObject());
		activity.LoadInterstitialAdmob(new JSONObject());
		assertEquals(1, shown());
		ShadowLooper.idleMainLooper();
		activity.LoadInterstitialAdmob(new JSONObject());
		assertEquals(2, shown());
	}

	@Test
	public void displayInterstitialShowsItOnceLoaded() {
		// Nothing is shown at once, even though setup already loaded an ad. The show happens in
		// the callback of the load this call starts.
		activity.displayInterstitial();
		assertEquals(0, shown());
		ShadowLooper.idleMainLooper();
		assertEquals(1, shown());
	}

	@Test
	public void endMeOpensTheExitPageWhoseAnswersCloseIt() {
		activity.endMe(new JSONObject());
		ShadowActivity.IntentForResult exit = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(19999, exit.requestCode);
		assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
		// Each pair is a dialog button and the result code the page must return. A 0 stands for
		// pressing back.
		int[][] answers = {{AlertDialog.BUTTON_POSITIVE, 29999}, {AlertDialog.BUTTON_NEUTRAL, 39999},
				{AlertDialog.BUTTON_NEGATIVE, Activity.RESULT_CANCELED}, {0, Activity.RESULT_CANCELED}};
		for (int[] answer : answers) {
			// Each answer gets a fresh exit page built from the same intent, because the page
			// finishes after every answer.
			Activity page = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (answer[0] == 0)
				dialog.onBackPressed();
			else
				dialog.getButton(answer[0]).performClick();
			ShadowLooper.idleMainLooper();
			assertTrue(page.isFinishing());
			assertEquals(answer[1], shadowOf(page).getResultCode());
		}
	}

	@Test
	public void exitAnswersAndMoreGamesOpenTheStoreOrCloseTheGame() {
		activity.showMoreGames(new JSONObject());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", shadowOf(activity).getNextStartedActivity().getDataString());
		// A cancelled answer, and any request code other than 19999, start nothing.
		activity.onActivityResult(19999, Activity.RESULT_CANCELED, null);
		activity.onActivityResult(1, 29999, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Rate opens the market: link while nothing resolves the web listing. Once a handler for
		// that listing is registered, Rate opens the web listing instead.
		activity.onActivityResult(19999, 39999, null);
		assertEquals("market://details?id=com.populargames.fruitmenia", shadowOf(activity).getNextStartedActivity().getDataString());
		Intent listing = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.populargames.fruitmenia"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(listing, new ResolveInfo());
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.onActivityResult(19999, 39999, null);
		assertEquals(listing.getData(), shadowOf(activity).getNextStartedActivity().getData());
		// Exit, which returns result code 29999, finishes the game itself.
		activity.onActivityResult(19999, 29999, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scheduleTODAYNRemindsAtTheNextHour() {
		// This is the start of the next whole hour in the default zone. For example, 14:37 gives
		// 15:00 on the same day.
		long next = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1).toInstant().toEpochMilli();
		activity.scheduleTODAYN();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(next, alarms.peekNextScheduledAlarm().triggerAtTime);
		// Firing the alarm delivers the broadcast whose notification is checked for its channel,
		// text and launch target.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		ShadowLooper.idleMainLooper();
		NotificationManager notifications = activity.getSystemService(NotificationManager.class);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
		assertEquals(a_2.e, notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void backKeyIsIgnoredAndTheScoreIsKept() throws Exception {
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// The argument is stored in the static field myscore, which is read by reflection with a
		// null instance.
		AppActivity.sendToAndroidWidthHeight(42);
		java.lang.reflect.Field score = AppActivity.class.getDeclaredField("myscore");
		score.setAccessible(true);
		assertEquals(42, score.getInt(null));
	}
}
