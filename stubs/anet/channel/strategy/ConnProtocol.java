package anet.channel.strategy;

/** Stand-in for the anet channel engine's connection protocol (outside code): the protocol's name. */
public class ConnProtocol {
    public final String protocol;

    private ConnProtocol(String protocol) {
        this.protocol = protocol;
    }

    public static ConnProtocol valueOf(l.a a) {
        return a == null ? null : new ConnProtocol(a.b);
    }
}
