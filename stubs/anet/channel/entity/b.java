package anet.channel.entity;

/** Stand-in for the anet channel engine's session event (outside code): its error code. */
public class b {
    public final int b;

    public b(int errorCode) {
        this.b = errorCode;
    }
}
