package com.bytedance.sdk.openadsdk.tracking;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.request.RequestFuture;
import com.bytedance.sdk.adnet.request.StringRequest;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.applist.ModeSwitch;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.net.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.CollectionUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceIdUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;
import java.util.Random;
import java.util.UUID;

public class EventReporter implements EventSender {

    private class SendTask extends AsyncTask<Void, Void, Void> {
        private final TrackEvent event;
        private final String tag;

        private SendTask(TrackEvent event, String tag) {
            this.event = event;
            this.tag = tag;
        }

        // Fills the time, tag and device id placeholders in the URL.
        private String replaceMacros(String str) {
            if (!TextUtils.isEmpty(str)) {
                if (str.contains(StringFog.decrypt("")) || str.contains(StringFog.decrypt(""))) {
                    long currentTimeMillis = System.currentTimeMillis();
                    str = str.replace(StringFog.decrypt(""), String.valueOf(currentTimeMillis)).replace(StringFog.decrypt(""), String.valueOf(currentTimeMillis));
                }
                if ((str.contains(StringFog.decrypt("")) || str.contains(StringFog.decrypt(""))) && !TextUtils.isEmpty(this.tag)) {
                    str = str.replace(StringFog.decrypt(""), this.tag).replace(StringFog.decrypt(""), this.tag);
                }
                String deviceId = DeviceIdUtils.getDeviceId();
                if ((str.contains(StringFog.decrypt("")) || str.contains(StringFog.decrypt(""))) && !TextUtils.isEmpty(deviceId)) {
                    str = str.replace(StringFog.decrypt(""), deviceId).replace(StringFog.decrypt(""), deviceId);
                }
            }
            return str;
        }

        boolean isHttpUrl(String str) {
            return !TextUtils.isEmpty(str) && (str.startsWith(StringFog.decrypt("")) || str.startsWith(StringFog.decrypt("")));
        }

        String replaceRandomTimestamps(String str) {
            if (!TextUtils.isEmpty(str)) {
                try {
                    Random random = new Random();
                    return str.replace(StringFog.decrypt(""), String.valueOf(random.nextLong())).replace(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }
            }
            return str;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return sendLoop(params);
        }

        protected Void sendLoop(Void... params) {
            if (!ModeSwitch.isDefaultState()) {
                return null;
            }
            if (!isHttpUrl(this.event.getUrl())) {
                return null;
            }
            if (this.event.getRetryCount() == 0) {
                EventReporter.this.store.delete(this.event);
                return null;
            }
            // Each failed attempt lowers the retry count; the event stays stored until it is sent or runs out.
            while (this.event.getRetryCount() > 0 && !isCancelled()) {
                RequestFuture<String> future;
                NetResponse<String> netResponse;
                try {
                    if (this.event.getRetryCount() == 5) {
                        EventReporter.this.store.insert(this.event);
                    }
                    if (!DeviceUtils.isNetworkAvailable(EventReporter.this.getContext())) {
                        return null;
                    }
                    String url = replaceMacros(this.event.getUrl());
                    if (this.event.isReplaceEnabled()) {
                        url = replaceRandomTimestamps(url);
                    }
                    future = RequestFuture.newFuture();
                    new StringRequest(0, url, future)
                            .setRetryPolicy(ImageLoader.createRetryPolicy(10000))
                            .build(ImageLoader.getInstance(EventReporter.this.getContext()).getRequestQueue());
                    netResponse = null;
                } catch (Throwable t) {
                    continue;
                }
                try {
                    netResponse = future.get();
                } catch (Throwable ignored) {
                }
                try {
                    if (netResponse != null && netResponse.isSuccess()) {
                        EventReporter.this.store.delete(this.event);
                        if (Logger2.isLogEnabled()) {
                            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + this.event.getUrl());
                        }
                        return null;
                    }
                    if (Logger2.isLogEnabled()) {
                        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + this.event.getUrl());
                    }
                    this.event.setRetryCount(this.event.getRetryCount() - 1);
                    if (this.event.getRetryCount() == 0) {
                        EventReporter.this.store.delete(this.event);
                        if (Logger2.isLogEnabled()) {
                            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + this.event.getUrl());
                        }
                        return null;
                    }
                    EventReporter.this.store.update(this.event);
                } catch (Throwable ignored) {
                }
            }
            return null;
        }
    }

    private final Context context;
    private final EventStore store;

    public EventReporter(Context context, EventStore eventStore) {
        this.context = context;
        this.store = eventStore;
    }

    public Context getContext() {
        if (this.context == null) {
            return AdManager.getContext();
        }
        return this.context;
    }

    @Override
    public void sendEvents(String tag, List<String> list, boolean replaceEnabled) {
        if (!ModeSwitch.isDefaultState()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(list)) {
            for (String url : list) {
                new SendTask(new TrackEvent(UUID.randomUUID().toString() + StringFog.decrypt("") + System.currentTimeMillis(), url, replaceEnabled, 5), tag).executeOnExecutor(ExecutorManager.getInstance().getIoPool(), new Void[0]);
            }
        }
    }

    @Override
    public void sendPending(final String tag) {
        if (!ModeSwitch.isDefaultState()) {
            return;
        }
        ExecutorManager.getInstance().postIo(new Runnable() {
            @Override
            public void run() {
                List<TrackEvent> queryAll = EventReporter.this.store.queryAll();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        EventReporter.this.sendList(queryAll, tag);
                    }
                });
            }
        }, 1);
    }

    private void sendList(List<TrackEvent> list, String tag) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (TrackEvent trackEvent : list) {
                new SendTask(trackEvent, tag).executeOnExecutor(ExecutorManager.getInstance().getIoPool(), new Void[0]);
            }
        }
    }

    public static EventSender create() {
       return EventSenderHolder.get();
    }

    @Override
    public void flush() {
    }
}
