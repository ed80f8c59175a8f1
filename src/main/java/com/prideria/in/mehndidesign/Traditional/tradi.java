/*
 * Shows the ImageList drawables one per page in a swipeable ViewPager, with previous and next
 * buttons and a banner ad. onCreate wires the pager, adapter and buttons together. Swipes reach
 * onPageSelected and button taps reach onClick, and both keep currentPage in step with the pager
 * and refresh which buttons are visible. The action bar up arrow finishes the activity.
 */
package com.prideria.in.mehndidesign.Traditional;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.prideria.in.mehandidesigns.R;
import com.prideria.in.mehndidesign.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class tradi extends AppCompatActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    private ArrayList<Integer> images;
    private ImageList imageList;
    private ViewPager viewPager;
    private ImagePagerAdapter adapter;

    private Button nextButton;
    /**
     * The number of images is fixed in onCreate, and updatePageButtons reads it to find the last
     * page.
     */
    private int pageCount;
    private Button previousButton;
    /**
     * Holds the index of the page on screen: onClick steps it, and onPageSelected resets it to the
     * pager's actual page.
     */
    private int currentPage = 0;

    // Hides "previous" on the first page and "next" on the last page
    private void updatePageButtons(int i) {
        // With one image, page 0 matches this first branch, so next stays visible. With no images,
        // the last branch shows both buttons.
        if (i == 0 && this.pageCount > 0) {
            this.nextButton.setVisibility(View.VISIBLE);
            this.previousButton.setVisibility(View.INVISIBLE);
        } else if (i == this.pageCount - 1 && this.pageCount > 0) {
            this.nextButton.setVisibility(View.INVISIBLE);
            this.previousButton.setVisibility(View.VISIBLE);
        } else {
            this.nextButton.setVisibility(View.VISIBLE);
            this.previousButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.currentPage = i;
        updatePageButtons(i);
    }

    public void onClick(View view) {
        // Moves one page per tap. When the page changes, setCurrentItem leads to onPageSelected,
        // which refreshes the buttons.
        if (view == this.previousButton) {
            this.currentPage--;
        } else if (view == this.nextButton) {
            this.currentPage++;
        } else {
            // Any other view leaves the page unchanged.
            return;
        }
        this.viewPager.setCurrentItem(this.currentPage);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.imageview_page);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, and onOptionsItemSelected handles taps on it.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adView.loadAd(adRequestBuilder.build());
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.previousButton = (Button) findViewById(R.id.btnImagePrevious);
        this.nextButton = (Button) findViewById(R.id.btnImageNext);
        this.imageList = new ImageList();
        this.images = this.imageList.getImages();
        // With 21 images the pages run from 0 to 20, so page 20 hides the next button.
        this.pageCount = this.images.size();
        // Sets the buttons for the starting page 0 before any swipe or tap.
        updatePageButtons(this.currentPage);
        // The adapter gets the same list object that pageCount was taken from.
        this.adapter = new ImagePagerAdapter(getSupportFragmentManager(), this.images);
        this.viewPager.setAdapter(this.adapter);
        // Registering this activity routes page changes to onPageSelected.
        this.viewPager.setOnPageChangeListener(this);
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow, android.R.id.home, is handled here, and it closes this screen; other
        // items go to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
