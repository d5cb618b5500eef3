package cn.jiguang.net;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** Trusts the servers whose certificate chains to the given certificate (Base64 DER or PEM). */
public class SSLTrustManager {
    final SSLSocketFactory socketFactory;

    public SSLTrustManager(String certificate) throws Exception {
        String der = certificate.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(der, Base64.DEFAULT)));
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        store.setCertificateEntry("ca", cert);
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, factory.getTrustManagers(), null);
        socketFactory = context.getSocketFactory();
    }
}
