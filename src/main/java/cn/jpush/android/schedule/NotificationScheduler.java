package cn.jpush.android.schedule;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificationScheduler {

    private static volatile NotificationScheduler instance;
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler handler = null;
    private Context context = null;
    private String packageName = "";
    private static final Object lock = new Object();

    private NotificationScheduler(Context context) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        packageName = this.context.getPackageName();
    }

    public static NotificationScheduler getInstance(Context context) {
        Logger.v(StringFog.decrypt(""), StringFog.decrypt(""));
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NotificationScheduler(context);
                }
            }
        }
        return instance;
    }

    /**
    * 调度一个检查任务
    * @param notifyId 通知ID
    * @param delayMillis 延迟时间（毫秒）
    */
    private void scheduleCheck(final long notifyId, long delayMillis, final int show) {
        synchronized (this) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
            if (handler != null) {
                Runnable checkTask = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final CacheDatabase db = CacheDatabase.getInstance(context);
                            final CacheEntry entry = db.find(notifyId,0);
                            if(entry!=null){
                                if(entry.getType()==1){//判断是否本次操作为显示操作
                                    Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                                    db.update(entry.getId(), 0, 1, 0, entry.getContent(), entry.getBroadcastTime(), entry.getCreateTime());
                                    return;
                                }
                                if(entry.getCount() > 1){ //判断当前有未显示的多条通知，不做删除消息栏消息处理
                                    Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                                    db.update(entry.getId(), entry.getCount() - 1, 0, 0, entry.getContent(), entry.getBroadcastTime(), entry.getCreateTime());
                                    return;
                                }
                                if(entry.getCount() == 1){
                                    Logger.d(StringFog.decrypt(""), StringFog.decrypt("")); //判断当前有未显示的一条通知，检查一下是否需要不再显示同时删除消息栏消息
                                    final long currentTime = System.currentTimeMillis();
                                    if(entry.getBroadcastTime() > currentTime) {
                                        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                                        return;
                                    }
                                    sendRemoveAction(context, entry.getContent());
                                    db.update(entry.getId(), 0, 0, 0, entry.getContent(), entry.getBroadcastTime(), entry.getCreateTime());
                                    return;
                                }
                                Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
                        }
                    }
                };

                if (delayMillis <= 0) {
                    Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                    handler.post(checkTask);
                } else {
                    Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + delayMillis);
                    handler.postDelayed(checkTask, delayMillis);
                }
            }
        }
    }

    private void sendRemoveAction(Context context, String jsonExtras){
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), jsonExtras);
        JCoreHelper.runActionWithService(context, StringFog.decrypt(""), StringFog.decrypt(""), bundle);
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    private synchronized void processDue(Context context) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        CacheDatabase db = CacheDatabase.getInstance(context);
        if (db.open(false)) {
            Cursor cursor = null;
            try {
                final long currentTime = System.currentTimeMillis();
                cursor = db.queryDue(1, currentTime);
                if (cursor.moveToFirst()) {
                    do {
                        CacheEntry entry = CacheDatabase.readEntry(cursor);
                        if (entry != null) {
                            sendRemoveAction(context, entry.getContent());
                            db.update(entry.getId(), 0, 0, 0,entry.getContent(), entry.getBroadcastTime(), entry.getCreateTime());
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.ww(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close(false);
            }

        } else {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }

    public synchronized boolean removeNotification(Context context, long notifyId) {
        long intNotifyId = (int) notifyId;
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
        try {
            CacheDatabase db = CacheDatabase.getInstance(context);
            CacheEntry entry = db.find(intNotifyId, 0);
            if(entry!=null){
                Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + entry.getCount());
                db.delete(intNotifyId);
                JPushInterface.clearNotificationById(this.context, (int) intNotifyId);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return false;
    }

    public synchronized boolean addNotification(Context context, JPushLocalNotification notification) throws Throwable {
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));

        final long currentTimeMillis = System.currentTimeMillis();
        final long interval = notification.getBroadcastTime() - currentTimeMillis;

        if (cn.jpush.android.cache.a.d(context)) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        final long notificationId = notification.getNotificationId();
        CacheDatabase db = null;
        try {
            db = CacheDatabase.getInstance(context);
            CacheEntry entry = db.find(notificationId, 0);
            if(entry!=null){
                db.update(notificationId, 1, 0, 0, notification.toJSON(), notification.getBroadcastTime(), currentTimeMillis);
            } else {
                db.insert(notificationId, 1, 0, 0, notification.toJSON(), notification.getBroadcastTime(), currentTimeMillis);
            }
        } catch (Exception e){
            e.printStackTrace();
            Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }

        if (interval < 5 * 60 * 1000) { // 5分钟内到期的通知直接调度
            scheduleCheck(notification.getNotificationId(), interval, 0);
            return true;
        }
        return true;
    }

    public synchronized void clearAllNotifications(Context context) {
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
        CacheDatabase db = CacheDatabase.getInstance(context);
        int[] ids = db.getAllIds();
        if (ids != null && ids.length > 0) {
            Logger.d(StringFog.decrypt(""),StringFog.decrypt(""));
            for (int id : ids) {
                JPushInterface.clearNotificationById(this.context, id);
            }
        }
    }

    public synchronized void rescheduleUpcoming(Context context) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        CacheDatabase db = CacheDatabase.getInstance(context);
        if (db.open(false)) {
            Cursor cursor = null;
            try {
                final long currentTime = System.currentTimeMillis();
                final long startTimeStamp = currentTime;
                final long timeRange = 5 * 60 * 1000L; // 下一个5分钟内的发送通知的任务
                cursor = db.queryUpcoming(startTimeStamp, timeRange);
                if (cursor.moveToFirst()) {
                    do {
                        CacheEntry entry = CacheDatabase.readEntry(cursor);
                        if (entry != null) {
                            // 调度任务
                            scheduleCheck(entry.getId(), entry.getBroadcastTime() - currentTime, 0);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close(false);
            }
        } else {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }

    public void refreshNotifications(final Context context) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 处理到期的任务
                processDue(context);
                // 重新调度即将到期的任务
                rescheduleUpcoming(context);
            }
        });
    }
}
