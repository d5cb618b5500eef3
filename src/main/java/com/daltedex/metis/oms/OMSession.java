package com.daltedex.metis.oms;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Open-measurement style tracking of one shown ad view: how long it was viewable, how long it was fully
 * covered and the largest share of it that was visible. Time while the app is in the background (screen off,
 * locked) does not count.
 */
public class OMSession implements ViewTreeObserver.OnPreDrawListener {
    private static volatile boolean sInBackground;

    private final int mTu;
    private final String mAdType;
    private final String mPlacementId;
    private WeakReference<View> mViewRef;
    private long mLastCheck;
    private boolean mLastViewable;
    private int mMaxViewPercent;
    private long mViewableTime;
    private long mFullObstructedTime;

    private OMSession(int tu, String adType, String placementId) {
        mTu = tu;
        mAdType = adType;
        mPlacementId = placementId;
    }

    public static OMSession create(int tu, String adType, String placementId) {
        return new OMSession(tu, adType, placementId);
    }

    public static void intoOMSBackGround(boolean background) {
        sInBackground = background;
    }

    public void startTracking(View view) {
        mViewRef = new WeakReference<>(view);
        mLastCheck = SystemClock.elapsedRealtime();
        view.getViewTreeObserver().addOnPreDrawListener(this);
        update();
    }

    @Override
    public boolean onPreDraw() {
        update();
        return true;
    }

    private synchronized void update() {
        View view = mViewRef == null ? null : mViewRef.get();
        long now = SystemClock.elapsedRealtime();
        long delta = now - mLastCheck;
        mLastCheck = now;
        if (!sInBackground) {
            if (mLastViewable) {
                mViewableTime += delta;
            } else {
                mFullObstructedTime += delta;
            }
        }
        int percent = view == null || sInBackground ? 0 : ViewMeasure.getViewPercentInDisplay(view);
        mMaxViewPercent = Math.max(mMaxViewPercent, percent);
        mLastViewable = percent > 0;
    }

    public int getMaxViewPercent() {
        update();
        return mMaxViewPercent;
    }

    public long getViewableTime() {
        update();
        return mViewableTime;
    }

    public long getFullObstructedTime() {
        update();
        return mFullObstructedTime;
    }
}
