package com.prideria.in.mehndidesign.Finger;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

/**
 * Holds the drawable ids for the Finger Mehndi gallery in paging order; list index equals pager
 * position.
 */
public class FingerMehandiImageList {
	private ArrayList<Integer> imageIds;

	/**
	 * Order here is paging order: the first id is pager page 0 and the last one ends the gallery.
	 */
	public FingerMehandiImageList() {
		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.finger1);
		imageIds.add(R.drawable.finger2);
		imageIds.add(R.drawable.finger3);
	}

	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}
}
