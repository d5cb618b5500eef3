package com.daltedex.ads.naga.ui;

public interface AdViewListener extends ViewCallback {

    void dismiss();
}
