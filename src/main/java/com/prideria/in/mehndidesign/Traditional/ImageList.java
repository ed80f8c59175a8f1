/*
 * Supplies the fixed, ordered list of drawable resource ids that the traditional designs screen
 * shows as pages, and the constructor fills the list once.
 */
package com.prideria.in.mehndidesign.Traditional;

import com.prideria.in.mehandidesigns.R;

import java.util.ArrayList;

public class ImageList {
    /**
     * Holds 21 ids, and getImages hands out this same list, so any change a caller makes appears
     * here too.
     */
    private ArrayList<Integer> images = new ArrayList<>();

    public ArrayList<Integer> getImages() {
        return images;
    }

    public ImageList() {
        images.add(R.drawable.trad1);
        images.add(R.drawable.trad2);
        images.add(R.drawable.trad3);
        images.add(R.drawable.trad4);
        images.add(R.drawable.trad6);
        images.add(R.drawable.trad7);
        images.add(R.drawable.trad8);
        images.add(R.drawable.trad9);
        images.add(R.drawable.trad10);
        // Some leg drawables are mixed into this list, and the list order is the page order.
        images.add(R.drawable.leg10);
        images.add(R.drawable.leg11);
        images.add(R.drawable.trad11);
        images.add(R.drawable.trad12);
        images.add(R.drawable.trad13);
        images.add(R.drawable.trad14);
        images.add(R.drawable.leg22);
        images.add(R.drawable.leg24);
        images.add(R.drawable.leg25);
        images.add(R.drawable.trad15);
        images.add(R.drawable.trad16);
        images.add(R.drawable.trad18);
    }
}
