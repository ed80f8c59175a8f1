/*
 * Holds the drawable ids of the learning images, in paging order. The constructor fills the list
 * with 25 ids, and getImageIds returns that same list, not a copy, so the caller's pager and page
 * count see exactly this order.
 */
package com.prideria.in.mehndidesign.LearnMehandi;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

public class LearnMehandiImageList {
	private ArrayList<Integer> imageIds;

	public LearnMehandiImageList() {
		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.learn3);
		imageIds.add(R.drawable.learn4);
		imageIds.add(R.drawable.leran5);
		imageIds.add(R.drawable.learn6);
		imageIds.add(R.drawable.learn7);
		imageIds.add(R.drawable.learn8);
		imageIds.add(R.drawable.learn10);
		imageIds.add(R.drawable.learn13);
		imageIds.add(R.drawable.learn15);
		imageIds.add(R.drawable.learn16);
		imageIds.add(R.drawable.learn17);
		imageIds.add(R.drawable.learn18);
		imageIds.add(R.drawable.learn19);
		imageIds.add(R.drawable.learn20);
		imageIds.add(R.drawable.learn21);
		imageIds.add(R.drawable.learn22);
		imageIds.add(R.drawable.learn23);
		imageIds.add(R.drawable.learn24);
		imageIds.add(R.drawable.learn25);
		imageIds.add(R.drawable.learn26);
		imageIds.add(R.drawable.learn27);
		imageIds.add(R.drawable.learn28);
		imageIds.add(R.drawable.learn29);
		imageIds.add(R.drawable.learn30);
		imageIds.add(R.drawable.learn31);
		
	}

	/**
	 * Callers share this list, so changing it changes what the pager shows and how many pages
	 * updateButtons counts.
	 */
	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}
}
