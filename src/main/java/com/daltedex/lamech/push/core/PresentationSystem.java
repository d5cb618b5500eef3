package com.daltedex.lamech.push.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.analyze.AnalyzeDispatcher;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.platform.IPlatform;
import com.daltedex.lamech.common.platform.impl.DummyPlatform;
import com.daltedex.lamech.push.PushAnalyzeInfo;
import com.daltedex.lamech.push.model.LamechEvent;
import com.daltedex.lamech.push.upload.PendingUsageManager;
import com.daltedex.lamech.push.upload.RecStatus;
import com.daltedex.lamech.push.upload.UploadHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push presentation engine inside {@link PresentationService}: keeps the pushes waiting to be shown
 * (received from vendor channels or fetched from the push server), their history (shown, clicked, closed)
 * and answers the app's client. The push server's address is the system property {@code lamech.server}.
 */
public class PresentationSystem {
    private static final String TAG = PresentationSystem.class.getSimpleName();
    private static final String EVENTS_FILE = "lamech_presentation";
    private static final String KEY_EVENTS = "events";
    private static final PresentationSystem INSTANCE = new PresentationSystem();

    private final List<LamechEvent> mEvents = new CopyOnWriteArrayList<>();
    private final Gson mGson = new Gson();
    private Context mContext;
    private INativeClient mNativeClient;
    private boolean mReceiverStarted;

    public static PresentationSystem getInstance() {
        return INSTANCE;
    }

    void initialize(Context context) {
        mContext = context.getApplicationContext();
        LamechHistoryManager.getInstance().initialize(mContext);
    }

    void startReceiver() {
        if (mReceiverStarted) {
            return;
        }
        mReceiverStarted = true;
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tryUpdatePresentionData();
            }
        }, new IntentFilter(RemoteUtils.ACTION_UPDATE));
    }

    void setNativeClient(INativeClient client) {
        mNativeClient = client;
    }

    /** In the service's own process Lamech has no platform yet: the app's client answers for it. */
    void initPlatformInfo(Context context) {
        if (Lamech.getPlatform() instanceof DummyPlatform && mNativeClient != null) {
            Lamech.init(context, new RemotePlatform(mNativeClient), Lamech.getPreference());
        }
    }

    void loadlocalConfig() {
        String json = prefs().getString(KEY_EVENTS, null);
        if (json == null) {
            return;
        }
        try {
            List<LamechEvent> saved = mGson.fromJson(json, new TypeToken<ArrayList<LamechEvent>>() {
            }.getType());
            mEvents.clear();
            if (saved != null) {
                mEvents.addAll(saved);
            }
        } catch (RuntimeException e) {
            TLog.w(TAG, "bad saved events " + e);
        }
    }

    /** Sends the push status records that are due and fetches new pushes from the push server. */
    void tryUpdatePresentionData() {
        PendingUsageManager.getInstance().check();
        final String server = System.getProperty("lamech.server", "");
        final String token = Lamech.getPlatform().getToken();
        if (server.isEmpty() || TextUtils.isEmpty(token)) {
            return;
        }
        AnalyzeDispatcher.getInstance().dispatchSubmit(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL((server.endsWith("/") ? server : server + "/") + "push/events?token="
                            + URLEncoder.encode(token, "UTF-8"));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    try (Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                        List<LamechEvent> events = mGson.fromJson(reader, new TypeToken<ArrayList<LamechEvent>>() {
                        }.getType());
                        if (events != null) {
                            for (LamechEvent event : events) {
                                addEvent(event, "server");
                            }
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    TLog.w(TAG, "update failed " + e);
                }
            }
        });
    }

    /** @return the pushes that wait to be shown and that the app can open. */
    List<LamechEvent> getLamechEvent() {
        List<LamechEvent> result = new ArrayList<>();
        for (LamechEvent event : mEvents) {
            try {
                if (mNativeClient == null || mNativeClient.checkEventToSchema(event, false)) {
                    result.add(event);
                }
            } catch (RemoteException e) {
                TLog.w(TAG, e.toString());
            }
        }
        return result;
    }

    void shown(final String group, final String id, final ILamechEventCallback callback) {
        LamechHistoryManager.sPoll.execute(new Runnable() {
            @Override
            public void run() {
                LamechHistoryManager history = LamechHistoryManager.getInstance();
                int times;
                try {
                    times = history.getSettingInt(id, LamechHistoryManager.ALREADY_PRESNET_TIMES);
                } catch (ClassCastException e) {
                    times = 0;
                }
                boolean saved = history.setSettingBatched(id,
                        new String[]{LamechHistoryManager.IS_SHOWN, LamechHistoryManager.ALREADY_PRESNET_TIMES,
                                LamechHistoryManager.LAST_PRESENT_TIMESTAMP},
                        new Object[]{true, times + 1, System.currentTimeMillis()});
                record("shown", id, group);
                try {
                    if (callback != null) {
                        if (saved) {
                            callback.onSuccess();
                        }
                        callback.onFinished();
                    }
                } catch (RemoteException e) {
                    TLog.w(TAG, e.toString());
                }
            }
        });
    }

    void clicked(final String id) {
        LamechHistoryManager.sPoll.execute(new Runnable() {
            @Override
            public void run() {
                LamechHistoryManager.getInstance().setSettingBatched(id,
                        new String[]{LamechHistoryManager.IS_CLICKED, LamechHistoryManager.LAST_CLICK_TIMESTAMP},
                        new Object[]{true, System.currentTimeMillis()});
            }
        });
        record("clicked", id, null);
    }

    void close(final String id) {
        LamechHistoryManager.sPoll.execute(new Runnable() {
            @Override
            public void run() {
                LamechHistoryManager.getInstance().setSettingBatched(id,
                        new String[]{LamechHistoryManager.IS_CLEAR, LamechHistoryManager.CLEAR_TYPE},
                        new Object[]{true, "closed"});
            }
        });
        remove(id);
        record("closed", id, null);
    }

    void cleaned(String id) {
        LamechHistoryManager.getInstance().clearSetting(id);
        remove(id);
    }

    void forbidden(String id, String cause) {
        remove(id);
        record("forbidden", id, cause);
    }

    /** A push delivered by a vendor channel (JSON of a {@link LamechEvent}). */
    void processThirdPartyData(String data) {
        LamechEvent event = null;
        try {
            event = mGson.fromJson(data, LamechEvent.class);
        } catch (RuntimeException e) {
            TLog.w(TAG, "unreadable push " + e);
        }
        if (event == null) {
            UploadHelper.recordReceive(RecStatus.REJECTED, RecStatus.Info.UNREADABLE, null);
        } else if (TextUtils.isEmpty(event.id)) {
            UploadHelper.recordReceive(RecStatus.REJECTED, RecStatus.Info.NO_ID, null);
        } else {
            addEvent(event, "third_party");
        }
    }

    private void addEvent(LamechEvent event, String channel) {
        remove(event.id);
        mEvents.add(event);
        save();
        UploadHelper.recordReceive(RecStatus.ACCEPTED, null, new PushAnalyzeInfo(event.id, event.group, channel));
    }

    private void remove(String id) {
        for (LamechEvent event : mEvents) {
            if (TextUtils.equals(event.id, id)) {
                mEvents.remove(event);
            }
        }
        save();
    }

    private void save() {
        prefs().edit().putString(KEY_EVENTS, mGson.toJson(new ArrayList<>(mEvents))).apply();
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(EVENTS_FILE, Context.MODE_PRIVATE);
    }

    private void record(String action, String id, String detail) {
        Map<String, Object> usage = new HashMap<>();
        usage.put("action", action);
        usage.put("push_id", id);
        usage.put("detail", detail);
        UploadHelper.recordPushUsage(usage);
    }

    /** The platform of the service's own process: every answer comes from the app's client. */
    public static class RemotePlatform implements IPlatform {
        private final INativeClient mClient;

        RemotePlatform(INativeClient client) {
            mClient = client;
        }

        @Override
        public String getToken() {
            try {
                return mClient.getToken();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public String getUserId() {
            try {
                return mClient.getUserId();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public String getAppName() {
            try {
                return mClient.getAppName();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public String getAppVersion() {
            try {
                return mClient.getAppVersion();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public Region getRegion() {
            try {
                return Region.valueOf(mClient.getRegion());
            } catch (RemoteException | RuntimeException e) {
                return Region.CN;
            }
        }

        @Override
        public String getEzAlterValue(String key, String defaultVal) {
            try {
                return mClient.getEzAlterValue(key, defaultVal);
            } catch (RemoteException e) {
                return defaultVal;
            }
        }

        @Override
        public String getExperimentMark() {
            try {
                return mClient.getExperimentMark();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public String getChannelCode() {
            try {
                return mClient.getChannelCode();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public String getRecommendChannel() {
            try {
                return mClient.getRecommendChannel();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public boolean isVip() {
            try {
                return Boolean.parseBoolean(mClient.getIsVip());
            } catch (RemoteException e) {
                return false;
            }
        }

        @Override
        public String getAdsVersion() {
            try {
                return mClient.getAdsVersion();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public void recordUsage(String category, String event, Map stat) {
            try {
                mClient.recordUsage(category, event, stat);
            } catch (RemoteException e) {
                TLog.w(TAG, e.toString());
            }
        }
    }
}
