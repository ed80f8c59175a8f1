package com.prideria.in.mehndidesign.Floral;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

/**
 * Holds the drawable ids for the Floral gallery in paging order; list index equals pager position.
 */
public class FloralImageList {
	private ArrayList<Integer> imageIds;

	/**
	 * Order here is paging order: the first id is pager page 0 and the last one ends the gallery.
	 */
	public FloralImageList() {
		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.floral1);
		imageIds.add(R.drawable.floral2);
		imageIds.add(R.drawable.floral3);
	}

	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}
}
