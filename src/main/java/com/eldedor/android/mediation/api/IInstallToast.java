package com.eldedor.android.mediation.api;

import android.graphics.drawable.Drawable;
import android.view.View;

/** An "app installed, open it" toast material. */
public interface IInstallToast {
    Drawable getIcon();

    String getPackageName();

    String getTitle();

    void onClicked(View view);

    void onExposed(View view);
}
