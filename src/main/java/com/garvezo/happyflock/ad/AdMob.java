/*
 * Lets the game show or hide its banner ad without touching Android views.
 */
package com.garvezo.happyflock.ad;

public interface AdMob {

	public void show();
	
	public void hide();
	
}
