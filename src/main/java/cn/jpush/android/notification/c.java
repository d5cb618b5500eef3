package cn.jpush.android.notification;

import android.graphics.Bitmap;

/**
 * A notification icon as NotificationHelper resolved it: its kind (100 a bitmap, 101 a drawable resource id,
 * 102 an Icon), the value, or the error code reported when none was found.
 */
public class c {
    private int type;
    private Object icon;
    private Bitmap bitmap;
    private int resId;
    private int errorCode;

    public int a() {
        return type;
    }

    public void a(int type) {
        this.type = type;
    }

    public void a(Object icon) {
        this.icon = icon;
    }

    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Object b() {
        return icon;
    }

    public void b(int resId) {
        this.resId = resId;
    }

    public Bitmap c() {
        return bitmap;
    }

    public void c(int errorCode) {
        this.errorCode = errorCode;
    }

    public int d() {
        return resId;
    }

    public int e() {
        return errorCode;
    }
}
