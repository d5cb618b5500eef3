package com.daltedex.ads.naga.ui;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class ProxyOverrideSelector extends ProxySelector {

    public static final List<Proxy> noProxyList = Arrays.asList(Proxy.NO_PROXY);

    public final ProxySelector delegate;

    public final String host;
    public final int port;

    public static void install(String host, int port) {
        ProxySelector defaultProxySelector = ProxySelector.getDefault();
        ProxyOverrideSelector proxyOverrideSelector = new ProxyOverrideSelector(defaultProxySelector, host, port);

        ProxySelector.setDefault(proxyOverrideSelector);
    }

    public ProxyOverrideSelector(ProxySelector delegate, String host, int port) {
        this.delegate = NagaUtils.checkNotNull(delegate);
        this.host = (String) NagaUtils.checkNotNull((Object) host);
        this.port = port;
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
        delegate.connectFailed(uri, address, failure);
    }

    @Override
    public List<Proxy> select(URI uri) {
        boolean overrideProxy = host.equals(uri.getHost()) && port == uri.getPort();
        return overrideProxy ? noProxyList : delegate.select(uri);
    }
}
