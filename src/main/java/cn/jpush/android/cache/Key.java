package cn.jpush.android.cache;

/**
 * A typed preference of the push features for {@link Sp}: file {@link #a}, key {@link #b}, value {@link #c}
 * (the default until read or set), and whether to re-read it across processes ({@link #d}).
 */
public final class Key<T> {
    static final String FILE = "cn.jpush.android.prefs";
    final String a;
    final String b;
    T c;
    final boolean d;

    Key(String file, String key, T value, boolean multiProcess) {
        this.a = file;
        this.b = key;
        this.c = value;
        this.d = multiProcess;
    }

    public Key<T> set(T value) {
        this.c = value;
        return this;
    }

    public static Key<String> ThirdPush_RegID(byte romType) {
        return new Key<String>(FILE, "third_push_reg_id_" + romType, null, true);
    }

    public static Key<Boolean> ThirdPush_RegUpload(byte romType) {
        return new Key<Boolean>(FILE, "third_push_reg_upload_" + romType, false, true);
    }

    public static Key<Boolean> UPSRegister() {
        return new Key<Boolean>(FILE, "ups_register", true, true);
    }

    /** Ids of the notifications shown and not cancelled yet, as NotificationHelper keeps them. */
    public static Key<String> NotiCancel() {
        return new Key<String>(FILE, "noti_cancel", "", false);
    }

    public static Key<Integer> PushVerCode() {
        return new Key<Integer>(FILE, "push_ver_code", 0, false);
    }

    public static Key<Integer> BadgeCurNum() {
        return new Key<Integer>(FILE, "badge_cur_num", 0, false);
    }
}
