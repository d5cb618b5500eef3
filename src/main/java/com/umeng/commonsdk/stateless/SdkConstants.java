package com.umeng.commonsdk.stateless;

/** Limits and fixed header values of the stateless (one-shot) envelopes. */
public class SdkConstants {
    public static final int MAX_HEADER_LENGTH = 200 * 1024;
    public static final int MAX_ENVELOPE_LENGTH = 2 * 1024 * 1024;
    /** The protocol's header values, sent with every envelope. */
    public static String primaryHeaderValue = "1.0";
    public static String secondaryHeaderValue = "stateless";
}
