/*
 * Turns a list of drawable ids into pager pages. The pager asks getCount for the number of pages
 * and getItem for each position; each getItem call builds a new ImageFragment whose arguments
 * carry the id at that position, and the fragment reads the id back when it creates its view. The
 * list is held by reference, so its order is the page order.
 */
package com.prideria.in.mehndidesign.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One pager page per drawable id in the list, each page showing that image.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Integer> imageIds;

	public ImagePagerAdapter(FragmentManager fragmentManager, ArrayList<Integer> imageIds) {
		// BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; the kept
		// neighbours stay started.
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.imageIds = imageIds;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle arguments = new Bundle();
		// The position must be from 0 to size - 1, or get throws IndexOutOfBoundsException.
		arguments.putInt(ImageFragment.IMAGE_ID, imageIds.get(position));
		ImageFragment fragment = new ImageFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public int getCount() {
		return imageIds.size();
	}

	/**
	 * A page: the image named by its IMAGE_ID argument, filling the page.
	 */
	public static class ImageFragment extends Fragment {
		static final String IMAGE_ID = "image_id";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(requireArguments().getInt(IMAGE_ID));
			return imageView;
		}
	}
}
