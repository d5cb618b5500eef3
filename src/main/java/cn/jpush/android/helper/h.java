package cn.jpush.android.helper;

import android.content.Context;

/**
 * Limits of the in-app ("mock") notifications that NotificationHelper shows with popup style 1001: how many of them
 * may stand at once and how long after the last one the next may come. They use the system builder (no custom
 * layout: style -1) and are not grouped.
 */
public class h {
    private static int shownCount;
    private static long lastShownTime;

    /** Whether in-app notifications are switched off. */
    public static boolean a() {
        return false;
    }

    /** Whether each in-app notification is a group summary of its own. */
    public static boolean b() {
        return false;
    }

    /** Layout style: -1 the system builder, 0 the default custom layout, n a vendor's layout. */
    public static int c() {
        return -1;
    }

    /** Whether the custom layout shows the content on a second line. */
    public static boolean d() {
        return false;
    }

    /** 0 when one more may be shown; -2 when {@code maxCount} are already shown, -1 within {@code minInterval} ms. */
    public static synchronized int a(Context context, int maxCount, long minInterval) {
        if (maxCount > 0 && shownCount >= maxCount) {
            return -2;
        }
        if (minInterval > 0L && System.currentTimeMillis() - lastShownTime < minInterval) {
            return -1;
        }
        return 0;
    }

    /** Counts one shown. */
    public static synchronized void a(Context context) {
        shownCount++;
        lastShownTime = System.currentTimeMillis();
    }
}
