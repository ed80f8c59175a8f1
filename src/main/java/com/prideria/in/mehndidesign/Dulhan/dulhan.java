package com.prideria.in.mehndidesign.Dulhan;

import com.prideria.in.mehndidesign.Hand.hand;

import java.util.ArrayList;

/**
 * The Dulhan gallery: the hand gallery's screen, paging through DulhanImageList.
 */
public class dulhan extends hand {
	@Override
	protected ArrayList<Integer> getImageIds() {
		// Builds a new three-id list on every call.
		return new DulhanImageList().getImageIds();
	}
}
