// Stand-in for Google Mobile Ads' InterstitialAd. There is no ad server here: a load makes a blank
// ad ready and reports onAdLoaded on the main thread; show() uses the loaded ad up and reports
// onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loaded = false;
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		mainThread.post(() -> {
			loaded = true;
			if (adListener != null)
				adListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		mainThread.post(() -> {
			if (adListener != null)
				adListener.onAdClosed();
		});
	}
}
