package com.eldedor.android.mediation.api;

import android.widget.ImageView;

/** A native material that the host lays out itself. */
public interface IEmbeddedMaterial extends IMaterial {
    String getTitle();

    String getDescription();

    String getActionTitle();

    boolean hasIcon();

    void loadIcon(ImageView imageView);

    void onShown();
}
