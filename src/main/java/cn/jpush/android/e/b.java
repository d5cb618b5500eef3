package cn.jpush.android.e;

/** Result of binding an id over the push bridge: code (0 ok), the bound id and a message. */
public class b {
    public final int a;
    public final String b;
    public final String c;

    public b(int code, String id, String message) {
        this.a = code;
        this.b = id;
        this.c = message;
    }
}
