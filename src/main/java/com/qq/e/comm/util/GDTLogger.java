package com.qq.e.comm.util;

import android.util.Log;

/** Log lines of the GDT comm layer; report() marks a fault worth reporting. */
public final class GDTLogger {
    private static final String TAG = "gdt_ad_mob";

    private GDTLogger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String msg, Throwable t) {
        Log.w(TAG, String.valueOf(msg), t);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void report(String msg) {
        report(msg, null);
    }

    public static void report(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
