/*
 * Runs the same load-and-show cycle as the plain interstitial for a second ad unit, with one
 * addition: the load callbacks also move the play-over button through InputHandler. init creates
 * the ad and starts the first load; GameWorld.showAd is set on load and cleared on close or
 * failure, and each close triggers a reload.
 */
package com.garvezo.happyflock;

import android.content.Context;

import com.garvezo.happyflock.ad.AdInterstitialVideo;
import com.garvezo.happyflock.utils.InputHandler;
import com.garvezo.happyflock.world.GameWorld;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdInterstitialVideoImpl implements AdInterstitialVideo {
	
	private InterstitialAd mInterstitialAd;
	
	private boolean sendRequest = false;
	private String id;
	
	public AdInterstitialVideoImpl(String id) {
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
	    		// A ready ad puts the play-over button at 72; a failed load puts it back at 47.
	    		InputHandler.setPlayOverButtonPosition(72);
	    	};
	    	
	    	@Override
	    	public void onAdFailedToLoad(int errorCode) {
	    		sendRequest = false;
	    		GameWorld.showAd = false;
	    		InputHandler.setPlayOverButtonPosition(47);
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
		
		// Reached after a show, or when nothing is loaded and no request is in flight.
		if(!sendRequest)
			requestNewInterstitial();
	}
	
	private void requestNewInterstitial() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		mInterstitialAd.loadAd(adRequestBuilder.build());
		sendRequest = true;
	}

	public void loadNew() {
		if(!mInterstitialAd.isLoaded())
			requestNewInterstitial();
	}
 
}
