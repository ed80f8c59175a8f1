/*
 * Shows the leg design images one per page in a swipeable pager, with previous and next buttons,
 * an up arrow and a banner ad. onCreate takes the ids from LegImageList, sizes the pager, and
 * registers this activity as both page-change and click listener. Swipes and clicks both arrive at
 * onPageSelected, which keeps currentPage in step and updates which buttons are visible.
 */
package com.prideria.in.mehndidesign.Leg;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.prideria.in.mehandidesigns.R;
import com.prideria.in.mehndidesign.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class leg extends AppCompatActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private ImagePagerAdapter adapter;
	private LegImageList imageList;
	private ArrayList<Integer> imageIds;
	private int pageCount;
	private Button prevButton;
	private Button nextButton;
	private int currentPage = 0;

	// Hides "previous" on the first page and "next" on the last page
	private void updateButtons(int pos) {
		// With 29 pages, page 0 hides previous, page 28 hides next, and pages in between show
		// both. With pageCount 0 the else branch leaves both visible.
		if (pos == 0 && pageCount > 0) {
			nextButton.setVisibility(View.VISIBLE);
			prevButton.setVisibility(View.INVISIBLE);
		} else {
			if (pos == (pageCount - 1) && pageCount > 0) {
				nextButton.setVisibility(View.INVISIBLE);
			} else {
				nextButton.setVisibility(View.VISIBLE);
			}
			prevButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageSelected(int i) {
		// Fires for swipes and for setCurrentItem calls from onClick, so currentPage always
		// reflects the page shown.
		currentPage = i;
		updateButtons(i);
	}

	public void onClick(View view) {
		if (view == prevButton) {
			// Because the outward button is hidden at each end, a click keeps currentPage within 0
			// to pageCount - 1.
			currentPage--;
			viewPager.setCurrentItem(currentPage);
		} else if (view == nextButton) {
			currentPage++;
			viewPager.setCurrentItem(currentPage);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		String orientationLabel = "";
		// Orientations other than landscape or portrait produce no toast.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			orientationLabel = "landscape";
			Toast.makeText(this, orientationLabel, Toast.LENGTH_SHORT).show();
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			orientationLabel = "portrait";
			Toast.makeText(this, orientationLabel, Toast.LENGTH_SHORT).show();
			break;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageview_page);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(true);
		MobileAds.initialize(this,
				getString(R.string.app_id));
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest.Builder ads = new AdRequest.Builder();
		ads.addTestDevice("YOUR_TEST_DEVICE_ID");
		AdRequest adRequest = ads.build();
		adView.loadAd(adRequest);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		prevButton = (Button) findViewById(R.id.btnImagePrevious);
		nextButton = (Button) findViewById(R.id.btnImageNext);

		imageList = new LegImageList();
		imageIds = imageList.getImageIds();
		// pageCount must be set before updateButtons reads it. The adapter below shares this same
		// list.
		pageCount = imageIds.size();
		updateButtons(currentPage);

		adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageIds);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);

		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case android.R.id.home:
			// The home item is the up arrow enabled in onCreate. Finishing returns to the previous
			// screen.
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}
}
