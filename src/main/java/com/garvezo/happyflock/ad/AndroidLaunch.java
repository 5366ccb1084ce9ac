package com.garvezo.happyflock.ad;

/**
 * Implementers must match the Interstital spelling in these method names exactly.
 */
public interface AndroidLaunch {

	public void gotoMarket();
	
	public void loadInterstital();
	
	public void showOrLoadInterstital();
	
	public void showOrLoadInterstitalDeath();
	
}
