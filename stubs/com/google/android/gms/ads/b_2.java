package com.google.android.gms.ads;

/** Stand-in for an ad service: the id of a test device. */
public class b_2 {
    public static final String a = "emulator";
}
