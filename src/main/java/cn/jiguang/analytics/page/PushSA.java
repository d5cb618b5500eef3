package cn.jiguang.analytics.page;

import android.content.Context;

import cn.jiguang.ag.k;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Page statistics (event 56): how long each activity or fragment was shown. Finished page visits are kept and
 * handed to the report upload (cn.jiguang.ag.k) once the interval has passed, or when the process ends.
 */
public final class PushSA {
    private static final PushSA INSTANCE = new PushSA();
    private boolean statEnable = true;
    private long intervalMs = 30000L;
    private long lastSent = System.currentTimeMillis();
    private String page;
    private long pageStart;
    private JSONArray visits = new JSONArray();

    public static PushSA getInstance() {
        return INSTANCE;
    }

    public synchronized void setStatEnable(boolean enable) {
        statEnable = enable;
    }

    /** The interval between two uploads, in seconds. */
    public synchronized void setInterval(long seconds) {
        if (seconds > 0) {
            intervalMs = seconds * 1000L;
        }
    }

    public void onResume(Context context) {
        start(context.getClass().getName());
    }

    public void onPause(Context context) {
        end(context, context.getClass().getName());
    }

    public void onFragmentResume(Context context, String name) {
        start(name);
    }

    public void onFragmentPause(Context context, String name) {
        end(context, name);
    }

    public void onKillProcess(Context context) {
        if (page != null) {
            end(context, page);
        }
        send(context);
    }

    private synchronized void start(String name) {
        if (statEnable && name != null) {
            page = name;
            pageStart = System.currentTimeMillis();
        }
    }

    private void end(Context context, String name) {
        synchronized (this) {
            if (!statEnable || name == null || !name.equals(page)) {
                return;
            }
            long now = System.currentTimeMillis();
            try {
                JSONObject visit = new JSONObject();
                visit.put("page", name);
                visit.put("start", pageStart / 1000L);
                visit.put("duration", (now - pageStart) / 1000L);
                visits.put(visit);
            } catch (Throwable ignored) {
            }
            page = null;
            if (now - lastSent < intervalMs) {
                return;
            }
        }
        send(context);
    }

    private void send(Context context) {
        JSONArray batch;
        synchronized (this) {
            if (visits.length() == 0) {
                return;
            }
            batch = visits;
            visits = new JSONArray();
            lastSent = System.currentTimeMillis();
        }
        k.a(context, batch);
    }
}
