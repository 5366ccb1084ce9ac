/*
 * Hosts the game on Android: onCreate makes a Play Games helper and three ad objects, lays the
 * libGDX view and the banner in one RelativeLayout, and hands the activity to FlappieBird as its
 * Play Games and store/ads object. Each onStart begins a sign-in. Score and achievement calls
 * check sign-in when their posted task runs, not when the game calls, and drop their work if
 * signed out. The leaderboard and achievements screens begin a sign-in first instead.
 */
package com.garvezo.happyflock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.garvezo.happyflock.ad.AndroidLaunch;
import com.garvezo.happyflock.ad.GPGS;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

/**
 * The Android start. The game calls the store, ad and Play Games methods from its GL thread, so
 * each runs its work on the UI thread.
 */
public class AndroidLauncher extends AndroidApplication implements AndroidLaunch, GPGS {

	/**
	 * One id serves both submitScore and showLeaderboard.
	 */
	static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	// GPGS passes achievements as these int codes, 0 to 10.
	static final String[] ACHIEVEMENT_IDS = {
			"YOUR_ACHIEVEMENT_0_ID", "YOUR_ACHIEVEMENT_1_ID", "YOUR_ACHIEVEMENT_2_ID",
			"YOUR_ACHIEVEMENT_3_ID", "YOUR_ACHIEVEMENT_4_ID", "YOUR_ACHIEVEMENT_5_ID",
			"YOUR_ACHIEVEMENT_6_ID", "YOUR_ACHIEVEMENT_7_ID", "YOUR_ACHIEVEMENT_8_ID",
			"YOUR_ACHIEVEMENT_9_ID", "YOUR_ACHIEVEMENT_10_ID" };
	private static final int REQUEST_LEADERBOARD = 1;
	private static final int REQUEST_ACHIEVEMENTS = 2;

	private GameHelper gameHelper;
	/**
	 * The three ad objects are package-visible so AndroidLauncherTest can read them.
	 */
	AdMobImpl adMob;
	AdInterstitialImpl interstitial;
	AdInterstitialVideoImpl video;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);

		adMob = new AdMobImpl("YOUR_BANNER_AD_UNIT_ID");
		// init runs before the banner's adView and adParams are added to the layout below.
		adMob.init(this);
		interstitial = new AdInterstitialImpl("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.init(this);
		video = new AdInterstitialVideoImpl("YOUR_VIDEO_INTERSTITIAL_AD_UNIT_ID");
		video.init(this);

		RelativeLayout layout = new RelativeLayout(this);
		// initializeForView returns the GL view rather than setting it as content, so it can share
		// a layout with the banner.
		View gameView = initializeForView(new FlappieBird(this, this, adMob), new AndroidApplicationConfiguration());
		layout.addView(gameView);
		// Added second, the banner draws over the game view, and its params align it to the
		// bottom, as AndroidLauncherTest checks.
		layout.addView(adMob.adView, adMob.adParams);
		setContentView(layout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		connect();
	}

	@Override
	public void gotoMarket() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	@Override
	public void loadInterstitial() {
		runOnUiThread(() -> video.loadNew());
	}

	@Override
	public void showOrLoadInterstitial() {
		runOnUiThread(() -> video.showAdsIfLoaded());
	}

	@Override
	public void showOrLoadInterstitialDeath() {
		runOnUiThread(() -> interstitial.showAdsIfLoaded());
	}

	@Override
	public void connect() {
		runOnUiThread(() -> gameHelper.beginUserInitiatedSignIn());
	}

	@Override
	public void disconnect() {
		signOut();
	}

	@Override
	public void signOut() {
		runOnUiThread(() -> gameHelper.signOut());
	}

	@Override
	public boolean isConnected() {
		// Read on the caller's thread without posting, so it reports the helper's state at the
		// moment of the call.
		return gameHelper.isSignedIn();
	}

	@Override
	public void submitScore(long score) {
		runOnUiThread(() -> {
			if (gameHelper.isSignedIn())
				Games.Leaderboards.submitScore(gameHelper.getApiClient(), LEADERBOARD_ID, score);
		});
	}

	@Override
	public void showLeaderboard() {
		runOnUiThread(() -> {
			if (!gameHelper.isSignedIn())
				gameHelper.beginUserInitiatedSignIn();
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), LEADERBOARD_ID), REQUEST_LEADERBOARD);
		});
	}

	@Override
	public void showAchievements() {
		runOnUiThread(() -> {
			if (!gameHelper.isSignedIn())
				gameHelper.beginUserInitiatedSignIn();
			startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), REQUEST_ACHIEVEMENTS);
		});
	}

	@Override
	public void unlockAchievement(int achievement) {
		runOnUiThread(() -> {
			if (gameHelper.isSignedIn())
				Games.Achievements.unlock(gameHelper.getApiClient(), ACHIEVEMENT_IDS[achievement]);
		});
	}

	@Override
	public void unlockIncrementAchievement(int achievement, int steps) {
		runOnUiThread(() -> {
			if (gameHelper.isSignedIn())
				Games.Achievements.increment(gameHelper.getApiClient(), ACHIEVEMENT_IDS[achievement], steps);
		});
	}
}
