package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewHolder {
    public FrameLayout frame;
    public ClickTarget view;
    public Context context;
    public AdSession ad;
    public RewardOverlayView videoController;
    public AdViewHost endCard;

    public AdViewHolder(Context context, AdSession ad) {
        this.context = context;
        this.ad = ad;
    }
}
