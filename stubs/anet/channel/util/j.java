package anet.channel.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** Stand-in for the anet channel engine's SNI socket factory (outside code): TLS sockets named for the given host, whatever address they reach. */
public class j extends SSLSocketFactory {
    private final String host;
    private final SSLSocketFactory base = HttpsURLConnection.getDefaultSSLSocketFactory();

    public j(String host) {
        this.host = host;
    }

    @Override public Socket createSocket(Socket s, String h, int port, boolean autoClose) throws IOException {
        return base.createSocket(s, host, port, autoClose);
    }

    @Override public Socket createSocket(String h, int port) throws IOException {
        return base.createSocket(h, port);
    }

    @Override public Socket createSocket(String h, int port, InetAddress local, int localPort) throws IOException {
        return base.createSocket(h, port, local, localPort);
    }

    @Override public Socket createSocket(InetAddress address, int port) throws IOException {
        return base.createSocket(address, port);
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress local, int localPort) throws IOException {
        return base.createSocket(address, port, local, localPort);
    }

    @Override public String[] getDefaultCipherSuites() {
        return base.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites() {
        return base.getSupportedCipherSuites();
    }
}
