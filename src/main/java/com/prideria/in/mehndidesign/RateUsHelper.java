package com.prideria.in.mehndidesign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

import com.prideria.in.mehandidesigns.R;

/**
 * Asks the user to rate the app once it has started STARTS_UNTIL_PROMPT times and
 * DAYS_UNTIL_PROMPT days have passed since the first start. Rate and "No, thanks" end the asking;
 * Later counts both anew from that moment.
 */
public class RateUsHelper {
	private static final int STARTS_UNTIL_PROMPT = 5;
	private static final int DAYS_UNTIL_PROMPT = 3;

	private static final String PREFERENCES = "rate_us";
	private static final String STARTS = "starts";
	private static final String FIRST_START = "first_start";
	private static final String NEVER_ASK = "never_ask";

	/**
	 * Counts this start and shows the prompt when it is due.
	 */
	public static void showIfDue(final Activity activity) {
		final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		// Once Rate or No, thanks was pressed, starts are no longer counted.
		if (preferences.getBoolean(NEVER_ASK, false)) {
			return;
		}
		long now = System.currentTimeMillis();
		// No value is stored on the very first start, so this start becomes the first start and is
		// saved below.
		long firstStart = preferences.getLong(FIRST_START, now);
		int starts = preferences.getInt(STARTS, 0) + 1;
		// The count is saved before the due check, so every start counts, including those that
		// show the prompt.
		preferences.edit().putLong(FIRST_START, firstStart).putInt(STARTS, starts).apply();
		// Both limits must be reached. For example, a 5th start on day 2 waits, and the first
		// later start that is 3 days on shows the prompt.
		if (starts < STARTS_UNTIL_PROMPT || now - firstStart < DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
			return;
		}
		// No button is pressed when the dialog is dismissed, so the counts stay and it shows again
		// on the next start.
		new AlertDialog.Builder(activity)
				.setTitle("Rate " + activity.getString(R.string.app_name))
				.setMessage("If you enjoy the designs, please take a moment to rate the app.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						preferences.edit().putBoolean(NEVER_ASK, true).apply();
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(activity.getString(R.string.store_url))));
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						// Starting again from 0 means five more starts and three more days from
						// this moment.
						preferences.edit().putLong(FIRST_START, System.currentTimeMillis()).putInt(STARTS, 0).apply();
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						preferences.edit().putBoolean(NEVER_ASK, true).apply();
					}
				})
				.show();
	}
}
