// Stand-in for Google Mobile Ads' AdListener (no ad SDK is served here): the callbacks the ad
// stand-ins report to.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
