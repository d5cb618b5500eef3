package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.openadsdk.utils.CertificateUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustedHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    public static final TrustedHostnameVerifier INSTANCE = new TrustedHostnameVerifier();

    private TrustedHostnameVerifier() {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        boolean result = PLATFORM_VERIFIER != null && PLATFORM_VERIFIER != this
                && PLATFORM_VERIFIER.verify(hostname, session);
        if (!result) {
            return false;
        }
        try {
            if (StringFog.decrypt("").equalsIgnoreCase(hostname) ||
                    StringFog.decrypt("").equalsIgnoreCase(hostname)) {
                result = CertificateUtils.verifyChain(session.getPeerCertificateChain());
            }
        } catch (Throwable e) {
            /* Don't care */
        }
        return result;
    }
}
