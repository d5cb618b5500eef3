package com.umeng.commonsdk.statistics;

/** Which kind of Umeng SDK this is: 0 for the app analytics SDK (1 is the game SDK). */
public class SdkVersion {
    public static final int SDK_TYPE = 0;
}
