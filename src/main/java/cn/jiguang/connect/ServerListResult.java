package cn.jiguang.connect;

import java.util.LinkedHashSet;

/** A server list: the push server addresses to probe and the config string that came with them. */
public final class ServerListResult {
    public final LinkedHashSet<HostAddress> hosts;
    public final String config;

    public ServerListResult(LinkedHashSet<HostAddress> hosts, String config) {
        this.hosts = hosts;
        this.config = config;
    }
}
