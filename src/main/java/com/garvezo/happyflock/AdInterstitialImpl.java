/*
 * Loads and shows a full-screen interstitial ad through the Google Mobile Ads SDK, and mirrors its
 * state into the shared static GameWorld.showAd. init creates the ad and starts the first load;
 * the listener then sets the flag on load, clears it on close or failure, and reloads after each
 * close.
 */
package com.garvezo.happyflock;

import android.content.Context;

import com.garvezo.happyflock.ad.AdInterstitial;
import com.garvezo.happyflock.world.GameWorld;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdInterstitialImpl implements AdInterstitial {
	
	private InterstitialAd mInterstitialAd;
	
	/**
	 * True while a load request is outstanding, so showAdsIfLoaded does not send a second one.
	 */
	private boolean sendRequest = false;
	private String id;
	
	public AdInterstitialImpl(String id) {
		this.id = id;
	}
	
	public void init(Context context) {
		
	   // Create an ad.
	    mInterstitialAd = new InterstitialAd(context);
	    mInterstitialAd.setAdUnitId(id);

	    // Create ad listener.
	    mInterstitialAd.setAdListener(new AdListener() {
	    	@Override
	    	public void onAdClosed() {
	    		GameWorld.showAd = false;
	    		requestNewInterstitial();
	    	};
	    	
	    	@Override
	    	public void onAdLoaded() {
	    		super.onAdLoaded();
	    		GameWorld.showAd = true;
	    	};
	    	
	    	@Override
	    	public void onAdFailedToLoad(int errorCode)  {
	    		// Clearing it lets the next showAdsIfLoaded call retry the load.
	    		sendRequest = false;
	    		GameWorld.showAd = false;
	    	}
	    });
	 
	    // Begin loading your interstitial.
	    requestNewInterstitial();
	}
	
	@Override
	public void showAdsIfLoaded() {
		if(mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			sendRequest = false;
		}
		
		if(!sendRequest)
			requestNewInterstitial();
	}
	
	private void requestNewInterstitial() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		mInterstitialAd.loadAd(adRequestBuilder.build());
		sendRequest = true;
	}

	/**
	 * Requires init to have run first; skips the request if an ad is already waiting.
	 */
	public void loadNew() {
		if(!mInterstitialAd.isLoaded())
			requestNewInterstitial();
	}
 
}
