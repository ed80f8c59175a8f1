package com.prideria.in.mehndidesign.Dulhan;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

/**
 * Holds the drawable ids for the Dulhan gallery in paging order; list index equals pager position.
 */
public class DulhanImageList {
	private ArrayList<Integer> imageIds;

	/**
	 * Order here is paging order: the first id is pager page 0 and the last one ends the gallery.
	 */
	public DulhanImageList() {
		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.dulhan1);
		imageIds.add(R.drawable.dulhan2);
		imageIds.add(R.drawable.dulhan3);
	}

	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}
}
