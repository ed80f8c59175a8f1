package com.prideria.in.mehndidesign.Arabic;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

/**
 * Holds the drawable ids for the Arabic gallery in paging order; list index equals pager position.
 */
public class ArabicImageList {
	private ArrayList<Integer> imageIds;

	/**
	 * Order here is paging order: the first id is pager page 0 and the last one ends the gallery.
	 */
	public ArabicImageList() {
		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.arabic1);
		imageIds.add(R.drawable.arabic2);
		imageIds.add(R.drawable.arabic3);
	}

	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}
}
