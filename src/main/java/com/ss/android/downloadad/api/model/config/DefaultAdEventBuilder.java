package com.ss.android.downloadad.api.model.config;

import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.downloadad.api.config.DefaultAdEventListener;

/**
 * Builds the default click behaviour.
 */
public class DefaultAdEventBuilder {
    public AdEventListener build() {
        return new DefaultAdEventListener();
    }
}
