package com.welvarix.sdk.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Trusts every certificate; used only when a request is made with its trust-all option on. */
class SdkTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
