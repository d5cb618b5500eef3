package cn.jiguang.connect;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class HostAddress implements Serializable {

    public transient InetAddress inetAddress;

    public String host;

    public int port;

    public HostAddress(String str, int port) {
        host = str;
        this.port = port;
    }

    public HostAddress(InetAddress inetAddress, int port) {
        host = inetAddress.getHostAddress();
        this.port = port;
        this.inetAddress = inetAddress;
    }

    public static HostAddress parse(String addressString) {
        if (TextUtils.isEmpty(addressString)) {
            return null;
        }
        int position = addressString.lastIndexOf(StringFog.decrypt("Aw=="));
        if (position < 0) {
            return null;
        }
        Integer port;
        try {
            port = Integer.decode(addressString.substring(position + 1));
        } catch (Exception ignored) {
            return null;
        }
        int start = 0;
        String host;
        if (position == 0) {
            host = "";
        } else {
            if (addressString.startsWith(StringFog.decrypt("Yg==")))
                start = 1;
            int end = addressString.charAt(position - 1) == ']' ? (position - 1) : position;
            host = addressString.substring(start, end);
        }
        return new HostAddress(host, port);
    }

    public static String join(LinkedHashSet<HostAddress> hs) {
        if (hs == null || hs.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (HostAddress hostAddress : hs) {
            builder.append(hostAddress.toString());
            builder.append(StringFog.decrypt("FQ=="));
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static LinkedHashSet<HostAddress> fromMap(LinkedHashMap<String, Integer> map) {
        LinkedHashSet<HostAddress> list = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            HostAddress hostAddress = new HostAddress(entry.getKey(), entry.getValue());
            if (hostAddress.isValid())
                list.add(hostAddress);
        }
        return list;
    }

    public static boolean isValidEndpoint(String host, int port) {
        return !TextUtils.isEmpty(host) && port > 0 && port <= 0xffff;
    }

    public static LinkedHashSet<HostAddress> parseList(String str) {
        LinkedHashSet<HostAddress> array = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(str)) {
            String[] dup = str.split(StringFog.decrypt("FQ=="));
            HostAddress cur;
            for (String s : dup) {
                cur = HostAddress.parse(s);
                if (cur != null && cur.isValid())
                    array.add(cur);

            }
        }
        return array;
    }

    public final boolean isValid() {
        return !TextUtils.isEmpty(host) && port > 0 && port <= 0xffff;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HostAddress that = (HostAddress) o;

        if (port != that.port) return false;
        if (host != null ? !host.equals(that.host) : that.host != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = host != null ? host.hashCode() : 0;
        result = 31 * result + (port);
        return result;
    }

    @Override
    public final String toString() {
        if (host.contains(StringFog.decrypt("Aw=="))) {
            return StringFog.decrypt("Yg==") + host + StringFog.decrypt("ZFs=") + port;
        }
        return host + StringFog.decrypt("Aw==") + port;
    }
}
