// Stand-in for Google's ads SDK (not served by any registry here): no ads service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** The real SDK registers the app's ads id with its service; the stand-in has none. */
    public static void initialize(Context context, String applicationId) {
    }
}
