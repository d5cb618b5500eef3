package com.daltedex.ads.naga.ui;

import android.view.View;

public interface ViewProvider {
    View getView();
}
