package cn.jiguang.dns;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Looks a host name up with a time limit (the system resolver has none). */
public final class DnsResolver {
    private static final DnsResolver INSTANCE = new DnsResolver();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static DnsResolver getInstance() {
        return INSTANCE;
    }

    /** The addresses of {@code host}, or null when it can't be resolved within {@code timeoutMs}. */
    public InetAddress[] lookup(Context context, final String host, long timeoutMs, boolean ipv6Only) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        try {
            Future<InetAddress[]> future = executor.submit(() -> InetAddress.getAllByName(host));
            InetAddress[] all = future.get(timeoutMs, TimeUnit.MILLISECONDS);
            if (!ipv6Only || all == null) {
                return all;
            }
            java.util.List<InetAddress> v6 = new java.util.ArrayList<InetAddress>();
            for (InetAddress address : all) {
                if (address instanceof java.net.Inet6Address) {
                    v6.add(address);
                }
            }
            return v6.toArray(new InetAddress[0]);
        } catch (Throwable th) {
            return null;
        }
    }
}
