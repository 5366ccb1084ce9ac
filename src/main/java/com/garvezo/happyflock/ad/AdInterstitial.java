package com.garvezo.happyflock.ad;

/**
 * Callers never check load state; the implementation decides between showing and loading.
 */
public interface AdInterstitial {

	/***
	 * Shows the ad if it's loaded, otherwise it reloads it.
	 */
	public void showAdsIfLoaded();
}
