package com.ss.android.downloadad.api.config;

import com.ss.android.download.api.model.AdEventListener;

/**
 * The click behaviour used when the host registers none.
 */
public class DefaultAdEventListener extends AdEventListener {
}
