package com.prideria.in.mehndidesign.Floral;

import com.prideria.in.mehndidesign.Hand.hand;

import java.util.ArrayList;

/**
 * The Floral gallery: the hand gallery's screen, paging through FloralImageList.
 */
public class floral extends hand {
	@Override
	protected ArrayList<Integer> getImageIds() {
		// Builds a new three-id list on every call.
		return new FloralImageList().getImageIds();
	}
}
