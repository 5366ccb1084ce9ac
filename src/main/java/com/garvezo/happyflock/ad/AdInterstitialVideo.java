package com.garvezo.happyflock.ad;

/**
 * Same contract as AdInterstitial, kept as a separate type for video ads.
 */
public interface AdInterstitialVideo {

	/***
	 * Shows the ad if it's loaded, otherwise it reloads it.
	 */
	public void showAdsIfLoaded();
}
