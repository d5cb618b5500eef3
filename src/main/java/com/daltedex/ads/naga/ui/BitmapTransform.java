package com.daltedex.ads.naga.ui;

import android.graphics.Bitmap;

public interface BitmapTransform {

    Bitmap transform(Bitmap bitmap);
}
