package cn.jpush.android.api;

import java.io.Serializable;

/** A custom (in-app) message as the app's message receiver gets it. */
public class CustomMessage implements Serializable {
    public String messageId;
    public String appId;
    public String senderId;
    public String message;
    public String contentType;
    public String title;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
