package cn.jpush.android.notification;

import java.util.LinkedList;

/** Ids of the shown push notifications, oldest first (NotificationHelper cancels the oldest past the limit). */
public class e {
    private static final LinkedList<Integer> IDS = new LinkedList<Integer>();

    /** Takes out the oldest id; 0 when there is none. */
    public static synchronized Integer a() {
        Integer id = IDS.poll();
        return id == null ? 0 : id;
    }

    public static synchronized void a(int id) {
        IDS.add(id);
    }

    public static synchronized int b() {
        return IDS.size();
    }

    public static synchronized boolean b(int id) {
        return IDS.contains(id);
    }
}
