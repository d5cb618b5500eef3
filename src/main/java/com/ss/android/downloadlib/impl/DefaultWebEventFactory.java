package com.ss.android.downloadlib.impl;

import com.ss.android.download.api.config.WebEventFactory;

/**
 * The web event factory used when the host sets none.
 */
public class DefaultWebEventFactory implements WebEventFactory {
}
