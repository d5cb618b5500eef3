package com.bytedance.sdk.openadsdk.download;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

class LocalProxySelector extends ProxySelector {

    private static final List<Proxy> directProxyList = Collections.singletonList(Proxy.NO_PROXY);


    private final ProxySelector systemSelector;
    private final String host;
    private final int port;

    private LocalProxySelector(String p, int i) {
        this.systemSelector = ProxySelector.getDefault();
        this.host = p;
        this.port = i;
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri == null){
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        if (this.host.equalsIgnoreCase(uri.getHost()) && this.port == uri.getPort()) {
            return directProxyList;
        }

        return systemSelector.select(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        systemSelector.connectFailed(uri, sa, ioe);
    }

    static void install(String p, int i){
        ProxySelector.setDefault(new LocalProxySelector(p, i));
    }
}
