package cn.jpush.android.f;

/** Result codes of the push bridge. */
public class e {
    /** The id to bind is empty or not 24 characters long. */
    public static final int b = -1;
}
