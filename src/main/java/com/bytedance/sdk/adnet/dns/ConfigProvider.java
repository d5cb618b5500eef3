package com.bytedance.sdk.adnet.dns;

import android.content.Context;
import android.location.Address;

/** What the host gives the network config fetcher: the config addresses and the client's identity. */
public interface ConfigProvider {
    String[] getConfigUrls();

    Address getLocation(Context context);

    String getClientKey();

    String getClientType();

    String getClientSource();

    String getClientVersion();

    String getClientIdentifier();
}
