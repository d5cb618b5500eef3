package cn.jpush.android.e;

/** The caller's callback for the result of binding an id over the push bridge. */
public interface c {

    void a(b result);
}
