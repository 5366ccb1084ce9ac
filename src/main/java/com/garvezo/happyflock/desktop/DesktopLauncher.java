/*
 * Starts the game in a desktop window and gives it one Desktop object as all three of its platform
 * interfaces, so store, Play Games and ad calls become log lines.
 */
package com.garvezo.happyflock.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.ad.AdMob;
import com.garvezo.happyflock.ad.AndroidLaunch;
import com.garvezo.happyflock.ad.GPGS;
import com.garvezo.happyflock.world.GameWorld;

/**
 * The desktop start: the game in a 9:16 window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Happy Flock");
		// With 136 game units across, as GameScreen uses, one unit is 405 / 136 ≈ 2.98 pixels and
		// the game is 720 / 2.98 ≈ 241.8 units tall, so centerY is 120.
		config.setWindowedMode(405, 720);
		config.setForegroundFPS(60);
		Desktop desktop = new Desktop();
		new Lwjgl3Application(new FlappieBird(desktop, desktop, desktop), config);
	}

	/**
	 * A desktop has no store, Play Games or ads: each call is logged, and Play Games is never
	 * connected. Standing in for the video ad, a blank one is ready as soon as it is asked for.
	 */
	public static class Desktop implements GPGS, AndroidLaunch, AdMob {

		private static final String TAG = "Desktop";

		@Override
		public void connect() {
			Gdx.app.log(TAG, "connect");
		}

		@Override
		public void disconnect() {
			Gdx.app.log(TAG, "disconnect");
		}

		@Override
		public void showAchievements() {
			Gdx.app.log(TAG, "showAchievements");
		}

		@Override
		public boolean isConnected() {
			// Game code that asks about sign-in always sees signed out here.
			return false;
		}

		@Override
		public void submitScore(long score) {
			Gdx.app.log(TAG, "submitScore " + score);
		}

		@Override
		public void showLeaderboard() {
			Gdx.app.log(TAG, "showLeaderboard");
		}

		@Override
		public void unlockAchievement(int achievement) {
			Gdx.app.log(TAG, "unlockAchievement " + achievement);
		}

		@Override
		public void unlockIncrementAchievement(int achievement, int steps) {
			Gdx.app.log(TAG, "unlockIncrementAchievement " + achievement + " " + steps);
		}

		@Override
		public void signOut() {
			Gdx.app.log(TAG, "signOut");
		}

		@Override
		public void gotoMarket() {
			Gdx.app.log(TAG, "gotoMarket");
		}

		@Override
		public void loadInterstitial() {
			Gdx.app.log(TAG, "loadInterstitial");
			// Setting showAd at load time makes a video ad count as ready as soon as one is
			// requested.
			GameWorld.showAd = true;
		}

		@Override
		public void showOrLoadInterstitial() {
			Gdx.app.log(TAG, "showOrLoadInterstitial");
			// Showing uses the ad up, so showAd stays false until the next loadInterstitial.
			GameWorld.showAd = false;
		}

		@Override
		public void showOrLoadInterstitialDeath() {
			// Unlike the video pair, the death interstitial touches no game state.
			Gdx.app.log(TAG, "showOrLoadInterstitialDeath");
		}

		@Override
		public void show() {
			Gdx.app.log(TAG, "show banner");
		}

		@Override
		public void hide() {
			Gdx.app.log(TAG, "hide banner");
		}
	}
}
