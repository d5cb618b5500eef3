package anet.channel.util;

import java.net.MalformedURLException;
import java.net.URL;

/** Stand-in for the anet channel engine's URL (outside code): an http or https URL. */
public class HttpUrl {
    final URL url;

    private HttpUrl(URL url) {
        this.url = url;
    }

    public static HttpUrl parse(String url) {
        try {
            URL u = new URL(url);
            return "http".equals(u.getProtocol()) || "https".equals(u.getProtocol()) ? new HttpUrl(u) : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL toURL() {
        return url;
    }
}
