package com.daltedex.ads.naga.ui;

import android.content.Context;

public class OverScrollWebView extends AdWebView2 {

    public OverScrollListener overScrollListener;

    public OverScrollWebView(Context context, AdInfoParcel parcel) {
        super(context, parcel);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX,  clampedY);
        if (overScrollListener != null) {
            boolean isWebTop = scrollY == 0 && clampedY; //clampedY with scrollY 0: at the top
            ((BrowserCallback) overScrollListener).activity.scrollView.setIsWebViewOnTop(isWebTop);
        }
    }

    public void setOnOverScrollListener(OverScrollListener listener) {
        overScrollListener =  listener;
    }

    public interface OverScrollListener {
    }
}
