package com.prideria.in.mehndidesign.Arabic;

import com.prideria.in.mehndidesign.Hand.hand;

import java.util.ArrayList;

/**
 * The Arabic gallery: the hand gallery's screen, paging through ArabicImageList.
 */
public class arabic extends hand {
	@Override
	protected ArrayList<Integer> getImageIds() {
		// Builds a new three-id list on every call.
		return new ArabicImageList().getImageIds();
	}
}
