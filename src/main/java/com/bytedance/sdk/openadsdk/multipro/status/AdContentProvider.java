package com.bytedance.sdk.openadsdk.multipro.status;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.event.cache.CachedEventLogger;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;
import com.bytedance.sdk.openadsdk.multipro.UriCodec;
import com.bytedance.sdk.openadsdk.report.AdEvent;
import com.bytedance.sdk.openadsdk.report.AdRepository;
import com.bytedance.sdk.openadsdk.report.BatchUploadThread;
import com.bytedance.sdk.openadsdk.report.EventCacheStore;
import com.bytedance.sdk.openadsdk.stats.event.EventData;
import com.bytedance.sdk.openadsdk.tracking.EventReporter;
import com.bytedance.sdk.openadsdk.tracking.EventSender;
import com.bytedance.sdk.openadsdk.tracking.SqliteEventStore;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdContentProvider implements ProviderHandler {
    private Context context;

    private static ContentResolver getContentResolver2() {
        try {
            if (AdManager.getContext() != null) {
                return AdManager.getContext().getContentResolver();
            }
        } catch (Throwable ignored) {

        }
        return null;
    }

    public static void sendPing() {
        if (AdManager.getContext() == null) {
            return;
        }
        try {
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                cr.getType(Uri.parse(getBaseUri() + StringFog.decrypt("")));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void sendFlag(boolean historyState) {
        if (AdManager.getContext() == null) {
            return;
        }
        try {
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                // 拼接状态参数
                String params = StringFog.decrypt("") + String.valueOf(historyState);

                // 构建Uri
                String baseUri = getBaseUri();
                String path = StringFog.decrypt("");
                String fullUri = baseUri + path + params;

                // 触发getType
                cr.getType(Uri.parse(fullUri));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void sendTag(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Logger2.debug(StringFog.decrypt(""),StringFog.decrypt(""));
        try {
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                String k = UriCodec.encode(key);
                cr.getType(Uri.parse(getBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + k));
            }
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""),StringFog.decrypt("") + e.toString());
        }
    }

    public static void sendTagList(String key, List<String> value, boolean loadImm) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null || value.isEmpty()) {
            return;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (String string : value) {
                sb.append(UriCodec.encode(string)).append(StringFog.decrypt(""));
            }
            String base64 = UriCodec.encode(sb.toString());
            String p = StringFog.decrypt("") + key + StringFog.decrypt("") + base64 + StringFog.decrypt("") + String.valueOf(loadImm);
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                cr.getType(Uri.parse(getBaseUri() + StringFog.decrypt("") + p));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void sendUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                cr.getType(Uri.parse(getBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + url));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void sendClear() {
        try {
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                cr.getType(Uri.parse(getBaseUri() + StringFog.decrypt("")));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void sendRemove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                cr.getType(Uri.parse(getBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + UriCodec.encode(key)));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void sendTagFlag(String tag, boolean loadImm) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            ContentResolver cr = getContentResolver2();
            if (cr != null) {
                String encodedTag = UriCodec.encode(tag);
                String params = StringFog.decrypt("") + encodedTag + StringFog.decrypt("") + String.valueOf(loadImm);
                cr.getType(Uri.parse(getBaseUri() + StringFog.decrypt("") + params));
            }
        } catch (Throwable ignored) {
        }
    }

    private static String getBaseUri() {
        return ProviderConfig.URI_PREFIX + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("");
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getAuthority() {
        return StringFog.decrypt("");
    }

    @Override
    public String getType(Uri uri) {
        // 按路径的第三段分发操作
        String[] uriParams = uri.getPath().split(StringFog.decrypt(""));
        String methodName = uriParams[2];
        if (StringFog.decrypt("").equals(methodName)) {
            Logger2.debug(StringFog.decrypt(""),StringFog.decrypt(""));
            RepositoryHolder.getRepository().start();
        } else if (StringFog.decrypt("").equals(methodName)) {
            Logger2.debug(StringFog.decrypt(""),StringFog.decrypt(""));
            boolean flag = Boolean.valueOf(uri.getQueryParameter(StringFog.decrypt("")));
            if (flag) {
                AdRepository<CachedEventLogger.CachedEvent> repository = RepositoryHolder.getRewardRepository();
                repository.start();
            } else {
                AdRepository<CachedEventLogger.CachedEvent> repository = RepositoryHolder.getNonRewardRepository();
                repository.start();
            }
        } else if (StringFog.decrypt("").equals(methodName)) {
            Logger2.debug(StringFog.decrypt(""),StringFog.decrypt(""));
            String stringValue =  UriCodec.decode(uri.getQueryParameter(StringFog.decrypt("")));
            AdEvent event = AdEvent.fromJson(stringValue);
            if (event != null) {
                AdRepository<AdEvent> repository = RepositoryHolder.getRepository();
                repository.add(event);
            }
        } else if (StringFog.decrypt("").equals(methodName)) {
            boolean flag = Boolean.valueOf(uri.getQueryParameter(StringFog.decrypt("")));
            String stringValue =  UriCodec.decode(uri.getQueryParameter(StringFog.decrypt("")));
            CachedEventLogger.CachedEvent repository = CachedEventLogger.CachedEvent.fromJson(stringValue);
            if (repository == null) {
                return null;
            }
            if (flag) {
                RepositoryHolder.getRewardRepository().add(repository);
            } else {
                RepositoryHolder.getNonRewardRepository().add(repository);
            }
        } else if (StringFog.decrypt("").equals(methodName)) {
            try {
            String tagKey =  uri.getQueryParameter(StringFog.decrypt(""));
            boolean flag = Boolean.valueOf(uri.getQueryParameter(StringFog.decrypt("")));
            String stringValue =  UriCodec.decode(uri.getQueryParameter(StringFog.decrypt("")));
            String[] splits = stringValue.split(StringFog.decrypt(""));
            if (splits.length > 0 ) {
                List<String> queue = new ArrayList<>();
                for (String str1 : splits) {
                    String decoded = UriCodec.decode(str1);
                    if (!TextUtils.isEmpty(decoded)) {
                        queue.add(decoded);
                    }
                }
                TrackerHolder.getInstance().sendEvents(tagKey, queue, flag);
            }
            } catch (Throwable ignored) {
            }
        } else if (StringFog.decrypt("").equals(methodName)) {
            String url =  uri.getQueryParameter(StringFog.decrypt(""));
            TrackerHolder.getInstance().sendEvents(null, java.util.Collections.singletonList(url), false);
            Logger2.debug(StringFog.decrypt(""),StringFog.decrypt("") + url);
        } else if (StringFog.decrypt("").equals(methodName)) {
            RewardRecordHolder.getInstance().flush();
        } else if (StringFog.decrypt("").equals(methodName)) {
            String stringValue =  UriCodec.decode(uri.getQueryParameter(StringFog.decrypt("")));
            if (!TextUtils.isEmpty(stringValue)) {
                JsonHolder holder = JsonHolder.fromString(stringValue);
                RewardRecordHolder.getInstance().log(holder);
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(final Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    private static class JsonHolder implements EventData {
        JSONObject json;

        private static JsonHolder fromString(String value) {
            return new JsonHolder(value);
        }

        @Override
        public JSONObject toJson() {
            return json;
        }

        private JsonHolder(String value) {
            try {
                json = new JSONObject(value);
            } catch (Throwable ignored) {
            }
        }
    }

    private static class RepositoryHolder {
        private static volatile AdRepository<AdEvent> repository;

        private static volatile AdRepository<CachedEventLogger.CachedEvent> rewardRepository;
        private static volatile AdRepository<CachedEventLogger.CachedEvent> nonRewardRepository;

        static AdRepository<AdEvent> getRepository() {
            if (repository == null) {
                synchronized (AdManager.class) {
                    if (repository == null) {
                        BatchUploadThread.UploadConfig config = ((BatchUploadThread.UploadConfig) null).defaultConfig();
                        repository = new AdRepository<>(new EventCacheStore(AdManager.getContext()), AdManager.getAdEvaluator(), config, createNetworkCondition());
                    }
                }
            }
            return repository;
        }

        public static AdRepository<CachedEventLogger.CachedEvent> getNonRewardRepository() {
            if (nonRewardRepository == null) {
                synchronized (AdManager.class) {
                    if (nonRewardRepository == null) {
                        nonRewardRepository =  RepositoryHolder.createRepository(StringFog.decrypt(""),StringFog.decrypt(""), false);
                    }
                }
            }
            return nonRewardRepository;
        }

        public static AdRepository<CachedEventLogger.CachedEvent> getRewardRepository() {
            if (rewardRepository == null) {
                synchronized (AdManager.class) {
                    if (rewardRepository == null) {
                        rewardRepository =  RepositoryHolder.createRepository(StringFog.decrypt(""),StringFog.decrypt(""),true);
                    }
                }
            }
            return rewardRepository;
        }

        public static AdRepository<CachedEventLogger.CachedEvent> createRepository(String sp, String key, boolean isReport) {
            return new AdRepository<>(isReport ? AdManager.getEventDispatcher() : AdManager.getFullEventDispatcher());
        }

        private static BatchUploadThread.NetworkAvailability createNetworkCondition() {
            return new BatchUploadThread.NetworkAvailability() {
                @Override
                public boolean isAvailable() {
                    return DeviceUtils.isNetworkAvailable(AdManager.getContext());
                }
            };
        }
    }

    private static class RewardRecordHolder {
        private static volatile CachedEventLogger instance;

        public static CachedEventLogger getInstance() {
            if (instance == null) {
                synchronized (CachedEventLogger.class) {
                    if (instance == null) {
                        instance = new CachedEventLogger();
                    }
                }
            }
            return instance;
        }
    }

    private static class TrackerHolder {
        private static volatile EventSender instance;

        public static EventSender getInstance() {
            if (instance == null) {
                synchronized (EventSender.class) {
                    if (instance == null) {
                        instance = new EventReporter(AdManager.getContext(), new SqliteEventStore(AdManager.getContext()));
                    }
                }
            }
            return instance;
        }
    }

}
