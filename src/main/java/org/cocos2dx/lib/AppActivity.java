/*
 * Shows a bottom-centered AdMob banner and keeps an interstitial object that is rebuilt on each
 * request. In onCreate the activity registers itself with AndroidNDKHelper, then sets up crash
 * reporting and stores itself in static fields. Next it requests the interstitial and adds the
 * banner to the content view. Lifecycle callbacks enable, disable and release the banner. endMe
 * starts ExitActivity with request code 19999, and onActivityResult reads that page's result to
 * close the app or open the store listing.
 */
package org.cocos2dx.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.android.support.exitpage.ExitActivity;
import com.crashlytics.android.a.b;
import com.crashlytics.android.a_2;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.g;
import com.populargames.fruitmenia.R;
import com.populargames.fruitmenia.c;
import com.populargames.fruitmenia.i;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;

public class AppActivity extends c{

	/**
	 * Banner ad unit id used by onCreate; _initAdMob reads R.string.baner instead.
	 */
	private static final String Ad_Mob_Banner = "YOUR_BANNER_AD_UNIT_ID";
	/**
	 * Ad unit id passed to interstitial.a(...) by both loadAd and displayInterstitial.
	 */
	private static final String Ad_Mob_Inter = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String LOG_ADMOB = "Google AdMob";
	private static final String LOG_CHARTBOOST = "Chartboost";
	private AdView adView = null;
	private FrameLayout adViewLayout = null;
	private g interstitial;
	/**
	 * onCreate sets me and mContext, so they refer to the most recently created instance.
	 */
	static AppActivity me;
	static Context mContext;	 
	
	private static String MOBILE_CORE_KEY = "";
	public FrameLayout.LayoutParams layoutparams;
	
	public static final boolean AD_MOB_DEBUG = true;
	
	private static int iFlag = 1;
	
	private void _initAdMob()
	{
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

		adView = new AdView(this); 
		adView.setAdSize(d_2.g);
		
		adView.setAdUnitId(getResources().getString(R.string.baner));

		adView.setLayoutParams(layoutParams);

		adViewLayout = new FrameLayout(this);
		adViewLayout.setLayoutParams(layoutParams);
		adViewLayout.addView(adView);
		
		// The builder's final a() yields the c_2 request passed to adView.a.
		c_2 adRequest = new c_2.a_2()
		    .b(c_2.a)
		    .b("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		    .a();
		
		adView.a(adRequest);
		// The same layoutParams object places the banner, its wrapper and the added content view:
		// full width, bottom center.
		addContentView(adViewLayout, layoutParams);

		Log.d(LOG_ADMOB, "Init AdMob Android");
	}


	/**
	 * Only codes 0 to 3 have text; any other code, such as 5, matches no case and returns the
	 * empty string.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case 0:
			errorReason = "Internal error";
			break;
		case 1:
			errorReason = "Invalid request";
			break;
		case 2:
			errorReason = "Network Error";
			break;
		case 3:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}
	
	/**
	 * Only displayInterstitial attaches this listener. Each failed load calls loadAd again, which
	 * replaces the interstitial field with a fresh object.
	 */
	class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
		@Override
		public void onAdLoaded() {
			if (interstitial.a()) {
				interstitial.b();
				loadAd();
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			loadAd();
		}
	}
	
	/**
	 * Replaces any previous interstitial object and attaches no listener, unlike
	 * displayInterstitial.
	 */
	public void loadAd() {
		interstitial = new g(this);
		interstitial.a(Ad_Mob_Inter);

		c_2 adRequest = new c_2.a_2().a();

		interstitial.a(adRequest);		
	}
	
	/**
	 * Enables the banner once an ad loads; load failures are ignored.
	 */
	class BannerAdListener extends com.google.android.gms.ads.a_2 {
		@Override
		public void onAdLoaded() {
			adView.setEnabled(true);
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	}


	/**
	 * Returns true whenever there is any active network info, without checking its state.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null;
	}


	/**
	 * onActivityResult checks this request code, 19999.
	 */
	private void openDialog() {
		Intent i = new Intent(this, ExitActivity.class);
		startActivityForResult(i, 19999);
	}


	/**
	 * Stores the value in the static myscore field, shared by every instance.
	 */
	public static void sendToAndroidWidthHeight(int myscore) {
		AppActivity.myscore = myscore;
	}


	public void displayInterstitial() {
		interstitial = new g(this);
		interstitial.a(Ad_Mob_Inter);
		c_2 adRequest = new c_2.a_2().a();
		interstitial.a(adRequest);
		interstitial.a(new InterstitialAdListener());
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}



	private static int myscore = 0;

	/**
	 * Ignores dict and opens the exit page.
	 */
	public void endMe(JSONObject dict) {
		openDialog();
	}

	public void openRatePage(JSONObject dict) {

	}
	
	public void LoadInterstitial(JSONObject dict) {
	}
	
	/**
	 * Does not call super, so the back key does nothing; the app closes only through the exit
	 * page.
	 */
	@Override
	public void onBackPressed() { 
	} 
	
	/**
	 * Relies on onCreate having called loadAd first, so interstitial is non-null. loadAd runs
	 * whatever the check returns.
	 */
	public void LoadInterstitialAdmob(JSONObject dict) {
			if (interstitial.a()) 
				interstitial.b();
			loadAd();
	}

	public void LoadInterstitialWithAppNext(JSONObject dict) {
	}

	public void LoadInterstitialAppNext(JSONObject dict) {
	}
	
	/**
	 * Tries the https developer page first and falls back to a market search URI if no activity
	 * handles it.
	 */
	public void showMoreGames(JSONObject dict) {
		Log.d(LOG_CHARTBOOST, "showMoreGames");
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
		}catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
		}
	}
	
	// Result of the exit page: close the app or open the store page
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 19999 matches the one openDialog uses for the exit page. Result 29999
		// closes this activity and 39999 opens the store listing; any other result does nothing.
		if (requestCode == 19999) {
			if (resultCode == 29999) {
				finish();
			} else if (resultCode == 39999) {
				try {
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(goToMarket);
				}
			}
		}
	}
	
	
	
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Registered before any other setup in this method.
		AndroidNDKHelper.SetNDKReciever(this);

		a.a.a.a.c.a(this, new b(), new a_2());
		me = this;
		mContext = this;

		// Runs before the banner setup, so interstitial exists from the start.
		loadAd();
		adView = new AdView(this);
		adView.setAdUnitId(Ad_Mob_Banner);
		adView.setAdSize(d_2.g);
		
		// Wrap-content size, anchored at bottom center.
		layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER|Gravity.BOTTOM);
		
		c_2 adRequest = new c_2.a_2().a();
		adView.a(adRequest);
		addContentView(adView, layoutparams);
		adView.setAdListener(new BannerAdListener());
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		if (adView != null)
			adView.setEnabled(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		if (adView != null)
			adView.setEnabled(false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null)
			adView.c();
	}
	
	
	/**
	 * Adds one hour to the current local time; for example, 23:30 rolls over to 00:30 on the next
	 * day. It passes the year, the zero-based month, the day and the hour to i.a, but not the
	 * minutes, then calls i.b(this).
	 */
	public void scheduleTODAYN() {

		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.add(Calendar.HOUR_OF_DAY, 1);
		i.a(this,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY),
				com.populargames.fruitmenia.a_2.e
				);

		i.b(this);
	}
}
