package cn.jiguang.error;

/** Ends a connection probe: the channel was stopped (code -991) or the probe can't go on. */
public final class StopProbeException extends Exception {
    public final int code;

    public StopProbeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
