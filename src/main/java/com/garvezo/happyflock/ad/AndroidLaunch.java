package com.garvezo.happyflock.ad;

/**
 * The store and interstitial-ad calls that the game makes on its launcher.
 */
public interface AndroidLaunch {

	public void gotoMarket();
	
	public void loadInterstitial();
	
	public void showOrLoadInterstitial();
	
	public void showOrLoadInterstitialDeath();
	
}
