package com.garvezo.happyflock;

import com.badlogic.gdx.Game;
import com.garvezo.happyflock.ad.AdMob;
import com.garvezo.happyflock.ad.AndroidLaunch;
import com.garvezo.happyflock.ad.GPGS;
import com.garvezo.happyflock.screens.SplashScreen;
import com.garvezo.happyflock.utils.AssetLoader;

/**
 * The game. Each launcher hands in its Play Games, store/ads and banner objects, which the game
 * reaches through these static fields.
 */
public class FlappieBird extends Game {
	public static GPGS gpgs;
	public static AndroidLaunch al;
	public static AdMob ad;

	public FlappieBird(GPGS gpgs, AndroidLaunch al, AdMob ad) {
		FlappieBird.gpgs = gpgs;
		FlappieBird.al = al;
		FlappieBird.ad = ad;
	}

	@Override
	public void create() {
		AssetLoader.load();
		setScreen(new SplashScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}
}
