package com.eldedor.android.mediation.impl;

import android.app.Activity;

/**
 * Keeps the back key from leaving a page while an ad page opened over it is still showing: back is
 * allowed only while the page itself has the window focus.
 */
public class AfterPageBlocker {
    private final Activity mActivity;

    public AfterPageBlocker(Activity activity) {
        mActivity = activity;
    }

    public boolean isBackable() {
        return mActivity.hasWindowFocus();
    }
}
