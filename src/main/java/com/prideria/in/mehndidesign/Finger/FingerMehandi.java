package com.prideria.in.mehndidesign.Finger;

import com.prideria.in.mehndidesign.Hand.hand;

import java.util.ArrayList;

/**
 * The Finger Mehndi gallery: the hand gallery's screen, paging through FingerMehandiImageList.
 */
public class FingerMehandi extends hand {
	@Override
	protected ArrayList<Integer> getImageIds() {
		// Builds a new three-id list on every call.
		return new FingerMehandiImageList().getImageIds();
	}
}
