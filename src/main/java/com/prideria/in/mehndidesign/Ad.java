package com.prideria.in.mehndidesign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.prideria.in.mehandidesigns.R;

/**
 * A screen that shows one ad, opened after each drawer choice; Back returns to where the user was.
 */
public class Ad extends AppCompatActivity {

	/**
	 * The ads SDK is initialized with the app id before the view is built; the view itself fills
	 * the whole screen.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobileAds.initialize(this, getString(R.string.app_id));
		AdView adView = new AdView(this);
		setContentView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
