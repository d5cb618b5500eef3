package com.daltedex.ads.naga.ui;

import android.view.View;

/**
 * Click handler that passes clicks on to the owning frame layout.
 */
public class CloseClickListener implements View.OnClickListener {

    public final AdClickFrameLayout host;

    public CloseClickListener(final AdClickFrameLayout root) {
        this.host = root;
    }

    @Override
    public void onClick(View view) {
        AdClickFrameLayout.notifyClick(host);
    }
}
