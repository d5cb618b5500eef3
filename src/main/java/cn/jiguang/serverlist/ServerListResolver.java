package cn.jiguang.serverlist;

import android.text.TextUtils;

import java.util.LinkedHashSet;

import cn.jiguang.connect.HostAddress;
import cn.jiguang.dns.DnsResolver;

/**
 * Turns a server-list entry ("host:port" items joined as HostAddress.join writes them, or a bare host name) into
 * addresses to probe.
 */
public final class ServerListResolver {
    private static final ServerListResolver INSTANCE = new ServerListResolver();

    public static ServerListResolver getInstance() {
        return INSTANCE;
    }

    public LinkedHashSet<HostAddress> resolve(String entry, long timeoutMs) {
        LinkedHashSet<HostAddress> result = new LinkedHashSet<HostAddress>();
        if (TextUtils.isEmpty(entry)) {
            return result;
        }
        LinkedHashSet<HostAddress> listed = HostAddress.parseList(entry);
        if (listed != null && !listed.isEmpty()) {
            result.addAll(listed);
            return result;
        }
        java.net.InetAddress[] addresses = DnsResolver.getInstance().lookup(null, entry, timeoutMs, false);
        if (addresses != null) {
            for (java.net.InetAddress address : addresses) {
                result.add(new HostAddress(address, 19000));
            }
        }
        return result;
    }
}
