package cn.jiguang.ag;

/** How an upload ended: 0 taken, -1 try the next URL, -2 failed, -3 app key refused; and the server's answer. */
public final class n {
    private final int code;
    private final String message;

    public n(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int a() {
        return code;
    }

    public final String b() {
        return message;
    }
}
