package cn.jpush.android.f;

/** A request sent over the push bridge: its command and request number. */
public class b {
    public final String a;
    public final long b;

    public b(String cmd, long requestNo) {
        this.a = cmd;
        this.b = requestNo;
    }
}
