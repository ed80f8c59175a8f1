// Stand-in for Google's ads SDK (not served by any registry here): a request for one ad, which
// the stand-in's AdView answers with its placeholder whatever the request holds.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** The real SDK serves test ads to this device; the stand-in serves none. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
