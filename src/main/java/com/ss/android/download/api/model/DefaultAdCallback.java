package com.ss.android.download.api.model;

/**
 * The event tags used when the host registers none.
 */
public class DefaultAdCallback extends AdCallback {

    public static class Builder {
        public DefaultAdCallback build() {
            return new DefaultAdCallback();
        }
    }
}
