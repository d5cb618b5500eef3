package com.daltedex.business.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.daltedex.business.bbase;

/**
 * Where the business server is. The setting is a URL (scheme, host, port): the system property
 * {@link #SERVER_PROPERTY} when set, else the account config's "server".
 */
public final class DavinciHelper {
    public static final String SERVER_PROPERTY = "bbase.server";

    private DavinciHelper() {
    }

    private static Uri server() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = bbase.account().getServer();
        }
        return Uri.parse(url == null ? "" : url);
    }

    public static String getDomain() {
        String host = server().getHost();
        return host == null ? "" : host;
    }

    public static boolean useHttps() {
        return "https".equals(server().getScheme());
    }

    public static String getScheme() {
        return useHttps() ? "https://" : "http://";
    }

    /** The server's port for the given scheme: the setting's port where it names that scheme. */
    public static int getServerPort(boolean https) {
        Uri uri = server();
        if (https == useHttps() && uri.getPort() > 0) {
            return uri.getPort();
        }
        return https ? 443 : 80;
    }
}
