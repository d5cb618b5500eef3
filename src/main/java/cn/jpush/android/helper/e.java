package cn.jpush.android.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Text colours and sizes of the system's notification title and content, read once from the platform's
 * notification text appearances, so that a custom notification layout matches them (-1 size: unknown).
 */
public class e {
    private static int titleColor = Color.BLACK;
    private static int contentColor = Color.DKGRAY;
    private static float titleSize = -1.0F;
    private static float contentSize = -1.0F;
    private static boolean loaded;

    public static synchronized void a(Context context) {
        if (loaded || context == null) {
            return;
        }
        loaded = true;
        int[] attrs = {android.R.attr.textSize, android.R.attr.textColor};
        try {
            TypedArray title = context.obtainStyledAttributes(android.R.style.TextAppearance_Material_Notification_Title, attrs);
            titleSize = title.getDimension(0, -1.0F);
            titleColor = title.getColor(1, titleColor);
            title.recycle();
            TypedArray content = context.obtainStyledAttributes(android.R.style.TextAppearance_Material_Notification, attrs);
            contentSize = content.getDimension(0, -1.0F);
            contentColor = content.getColor(1, contentColor);
            content.recycle();
        } catch (Throwable th) {
            Logger.w("NotificationStyle", "text appearance: " + th);
        }
    }

    public static int a() {
        return titleColor;
    }

    public static int b() {
        return contentColor;
    }

    public static float c() {
        return titleSize;
    }

    public static float d() {
        return contentSize;
    }
}
