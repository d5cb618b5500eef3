package cn.jpush.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * The app's receiver of push messages: it extends this class, is declared in its manifest, and overrides the
 * callbacks it wants (each does nothing here).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    /** Whether the notification is shown; the app may take it over. */
    public boolean isNeedShowNotification(Context context, NotificationMessage message, String processName) {
        return true;
    }

    /** The app's own Notification for the message, or null for the default one. */
    public Notification getNotification(Context context, NotificationMessage message) {
        return null;
    }
}
