package cn.jpush.android.data;

import org.json.JSONObject;

import java.io.Serializable;

/** A notification the app schedules itself: id, time to show it, title, content and extras (JSON). */
public class JPushLocalNotification implements Serializable {
    private long notificationId;
    private long broadcastTime;
    private String title;
    private String content;
    private String extras;

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("n_id", notificationId);
            json.put("n_title", title);
            json.put("n_content", content);
            if (extras != null) {
                json.put("n_extras", new JSONObject(extras));
            }
        } catch (Throwable ignored) {
        }
        return json.toString();
    }
}
