package com.google.android.gms.ads;

/** Stand-in for an ad service's request and its builder; nothing is loaded, so it holds nothing. */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * Ignores the device, unlike the real builder.
         */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
