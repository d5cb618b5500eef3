package com.daltedex.tark.serverlocating;

import com.daltedex.business.utils.DavinciHelper;

/** The regions the business server runs in, each with its server address. */
public enum ServerRegion {
    CHINA;

    public String getServerAddress() {
        return DavinciHelper.getDomain();
    }
}
