/*
 * Shows a smart-size banner ad through the Google Mobile Ads SDK and lets the game toggle it. init
 * builds the view, its bottom-left layout params and a load listener, then requests the first ad;
 * show and hide only post messages, which the handler turns into visibility changes on the view.
 */
package com.garvezo.happyflock;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvezo.happyflock.ad.AdMob;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobImpl implements AdMob {

	private final int SHOW_AD = 1;
	private final int HIDE_AD = 0;
	
	public AdView adView = null;
	public RelativeLayout.LayoutParams adParams = null;
	/**
	 * Built with no Looper argument, so it binds to the thread that constructs this object and
	 * applies visibility changes there; adView must already exist when a message arrives.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_AD:
				System.out.println("Hide ad");
				adView.setVisibility(View.GONE);
				break;
			case SHOW_AD:
				System.out.println("Show ad");
				adView.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
	
	private final String id;
	
	public AdMobImpl(String id) {
		this.id = id;
	}

	/**
	 * This method builds adParams but does not add adView to any layout.
	 */
	public void init(Context context) {
		adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adView = new AdView(context);
		
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(id);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// A completed load shows the banner, unless the game has hidden it.
				if (adView.getVisibility() != View.GONE)
					adView.setVisibility(View.VISIBLE);
			}
		});
		requestNew();
	}
	
	private void requestNew() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adView.loadAd(adRequestBuilder.build());
	}
	
	@Override
	public void show() {
		handler.sendEmptyMessage(SHOW_AD);
	}

	@Override
	public void hide() {
		handler.sendEmptyMessage(HIDE_AD);
	}

}
