package com.prideria.in.mehndidesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prideria.in.mehandidesigns.R;

/**
 * Opens the Google Play page that lists the maker's other apps, then closes itself.
 */
public class OtherApp extends AppCompatActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.other_apps_url))));
		// The screen finishes at once, so Back from the store page does not return to this empty
		// screen.
		finish();
	}
}
