/*
 * Holds the drawable resource ids of the hand designs, in the order they are paged through. The
 * constructor fills the list once with 29 ids, and getImageIds hands out that same list, so the
 * hand screen's pager and page count read its size and order directly.
 */
package com.prideria.in.mehndidesign.Hand;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

public class HandImageList {
	private ArrayList<Integer> imageIds;

	public HandImageList() {
		imageIds = new ArrayList<Integer>();
		// Insertion order is page order: index 0 is the first page shown.
		imageIds.add(R.drawable.hand1);
		imageIds.add(R.drawable.hand2);
		imageIds.add(R.drawable.hand3);
		imageIds.add(R.drawable.hand4);
		imageIds.add(R.drawable.hand5);
		imageIds.add(R.drawable.hand6);
		imageIds.add(R.drawable.hand7);
		imageIds.add(R.drawable.hand8);
		imageIds.add(R.drawable.hand9);
		imageIds.add(R.drawable.hand10);
		imageIds.add(R.drawable.hand11);
		imageIds.add(R.drawable.hand12);
		imageIds.add(R.drawable.hand13);
		imageIds.add(R.drawable.hand14);
		imageIds.add(R.drawable.hand15);
		imageIds.add(R.drawable.hand16);
		imageIds.add(R.drawable.hand17);
		imageIds.add(R.drawable.hand18);
		imageIds.add(R.drawable.hand19);
		imageIds.add(R.drawable.hand20);
		imageIds.add(R.drawable.hand21);
		imageIds.add(R.drawable.hand22);
		imageIds.add(R.drawable.hand23);
		imageIds.add(R.drawable.hand24);
		imageIds.add(R.drawable.hand25);
		imageIds.add(R.drawable.hand26);
		imageIds.add(R.drawable.hand27);
		imageIds.add(R.drawable.hand28);
		imageIds.add(R.drawable.hand30);
	}

	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}
}
