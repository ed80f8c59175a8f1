/*
 * Holds the drawable ids of the leg designs, in the order they are paged through. The constructor
 * fills the list with 29 ids, and getImageIds returns that same list rather than a copy, so the
 * leg screen's pager and page count follow it directly.
 */
package com.prideria.in.mehndidesign.Leg;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

public class LegImageList {
	private ArrayList<Integer> imageIds;

	public LegImageList() {
		imageIds = new ArrayList<Integer>();
		// Insertion order is page order: this id is page 0.
		imageIds.add(R.drawable.leg1);
		imageIds.add(R.drawable.leg2);
		imageIds.add(R.drawable.leg3);
		imageIds.add(R.drawable.leg4);
		imageIds.add(R.drawable.leg6);
		imageIds.add(R.drawable.leg7);
		imageIds.add(R.drawable.leg8);
		imageIds.add(R.drawable.leg9);
		imageIds.add(R.drawable.leg10);
		imageIds.add(R.drawable.leg11);
		imageIds.add(R.drawable.leg13);
		imageIds.add(R.drawable.leg14);
		imageIds.add(R.drawable.leg15);
		imageIds.add(R.drawable.leg16);
		imageIds.add(R.drawable.leg17);
		imageIds.add(R.drawable.leg18);
		imageIds.add(R.drawable.leg19);
		imageIds.add(R.drawable.leg20);
		imageIds.add(R.drawable.leg21);
		imageIds.add(R.drawable.leg22);
		imageIds.add(R.drawable.leg24);
		imageIds.add(R.drawable.leg25);
		imageIds.add(R.drawable.leg26);
		imageIds.add(R.drawable.leg27);
		imageIds.add(R.drawable.leg28);
		imageIds.add(R.drawable.leg30);
		imageIds.add(R.drawable.leg31);
		imageIds.add(R.drawable.leg32);
		imageIds.add(R.drawable.leg33);
		
	}

	/**
	 * Callers share this list, so edits through it change the pages shown.
	 */
	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}
}
