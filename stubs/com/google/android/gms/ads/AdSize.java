// Stand-in for Google Mobile Ads' AdSize: the banner's height in dp, full width.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize(50);

	private final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}

	public int getHeightInPixels(android.content.Context context) {
		return (int) (heightDp * context.getResources().getDisplayMetrics().density);
	}
}
