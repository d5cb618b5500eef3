package anet.channel.entity;

import anet.channel.strategy.ConnProtocol;

/** Stand-in for the anet channel engine's connection type (outside code): a protocol by name, secure when it names ssl or https. */
public class ConnType {
    private final String name;

    private ConnType(String name) {
        this.name = name;
    }

    public static ConnType valueOf(ConnProtocol protocol) {
        if (protocol == null || protocol.protocol == null || protocol.protocol.isEmpty()) return null;
        return new ConnType(protocol.protocol.toLowerCase());
    }

    public boolean isSSL() {
        return name.contains("ssl") || name.startsWith("https");
    }
}
