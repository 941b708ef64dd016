package com.google.android.gms.ads;

/** Stand-in for an ad service's request builder; nothing is loaded, so the builder is the request. */
public class d_2 {
    public d_2 b(String testDevice) {
        return this;
    }

    public d_2 a() {
        return this;
    }
}
