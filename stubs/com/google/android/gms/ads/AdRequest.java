// Stand-in for the Google Mobile Ads request (stubs/): it carries nothing to any ad network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device id is ignored here, unlike the Mobile Ads SDK's builder, which records it so
         * that device gets test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
