package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for the ad SDK: no ad ever loads, as there is no ad network here.
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
