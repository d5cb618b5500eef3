package com.ss.android.socialbase.downloader.ipc2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.config.CacheMode;
import com.ss.android.socialbase.downloader.config.Priority;
import com.ss.android.socialbase.downloader.config.StatusUtils;
import com.ss.android.socialbase.downloader.config.SubState;
import com.ss.android.socialbase.downloader.config.ThreadMode;
import com.ss.android.socialbase.downloader.config.VerifyResult;
import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.ipc.DownloadCallback;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfo implements Parcelable {
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel parcel) {
            return new DownloadInfo(parcel);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
    private boolean chunkDowngradeRetryUsed;
    private boolean forbiddenHandled;
    private boolean needReuseChunkRunnable;
    private String networkQuality;
    private int preconnectLevel;
    private boolean supportPartial;
    private int httpStatusCode;
    private String httpStatusMessage;
    private String lastFailedReason;
    private int curBackUpUrlIndex;
    private boolean backUpUrlUsed;
    private boolean httpsDegradeUsed;
    private long startDownloadTime;
    private long lastRealTimeNanos;
    private StringBuffer errorBuffer;
    private Bundle tempCacheData;
    private int bindValueCount;
    private boolean forceShowNotification;
    private List<String> urlList;
    private String taskTag;
    private int taskRetryCount;
    private String retryReason;
    private volatile boolean running;
    private volatile List<DownloadCallback> callbacks;
    private boolean retryDelayStarted;
    private boolean concurrent;
    private String backUpUrlsJson;
    private BaseException2 failedException;
    private JSONObject spJson;
    private JSONObject extraJson;
    private SubState subState = SubState.NONE;
    private boolean deleteCacheIfCheckFailed;
    private CacheMode cacheMode;
    private int chunkCount;
    private boolean firstDownload;
    private boolean firstSuccess;
    private Priority priority;
    private ThreadMode threadMode;
    private AtomicLong lastNotifyTime;
    private boolean enabled;
    private boolean reportEnabled;
    private int id;
    private String name;
    private String title;
    private String url;
    private String savePath;
    private String tempPath;
    private AtomicInteger status;
    private AtomicLong curBytes;
    private long totalBytes;
    private String eTag;
    private boolean onlyWifi;
    private boolean force;
    private int retryCount;
    private String extra;
    private String mimeType;
    private boolean showNotification;
    private int notificationVisibility;
    private boolean needHttpsDegrade;
    private long downloadTime;
    private String packageName;
    private String md5;
    private boolean needRetryDelay;
    private int curRetryTime;
    private boolean needDefaultBackup;
    private boolean reuseConnection;
    private String retryDelayTimeArray;
    private boolean independentProcess;
    private int backUpUrlRetryCount;
    private long realDownloadTime;
    @Deprecated
    private int retryScheduleMinutes;
    private boolean headConnection;
    private String extraJsonString;
    private List<DownloadHeader> extraHeaders;
    private int maxBytes;
    private String[] outIps;
    private int[] outSizes;
    private boolean needProgress;
    private int maxProgressCount;
    private int minProgressTimeMsGap;
    private List<String> backUpUrls;
    private boolean autoResumed;
    private boolean showNotificationForAutoResumed;
    private boolean needChunkDowngrade;
    private boolean ignoreInterceptor;
    private boolean expiredRedownload;

    public DownloadInfo() {
        deleteCacheIfCheckFailed = false;
        cacheMode = CacheMode.NONE;
        chunkCount = 1;
        firstDownload = true;
        firstSuccess = true;
        priority = Priority.NORMAL;
        threadMode = ThreadMode.DEFAULT;
        lastNotifyTime = new AtomicLong(0L);
        enabled = true;
        reportEnabled = true;
    }

    public DownloadInfo(Cursor cursor) {
        deleteCacheIfCheckFailed = false;
        cacheMode = CacheMode.NONE;
        chunkCount = 1;
        firstDownload = true;
        firstSuccess = true;
        priority = Priority.NORMAL;
        threadMode = ThreadMode.DEFAULT;
        lastNotifyTime = new AtomicLong(0L);
        enabled = true;
        reportEnabled = true;
        if (cursor == null) {
            return;
        }
        try {
            int columnIndex = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex != -1) {
                id = cursor.getInt(columnIndex);
            }
            int columnIndex1 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex1 != -1) {
                name = cursor.getString(columnIndex1);
            }
            int columnIndex2 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex2 != -1) {
                title = cursor.getString(columnIndex2);
            }
            int columnIndex3 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex3 != -1) {
                url = cursor.getString(columnIndex3);
            }
            int columnIndex4 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex4 != -1) {
                savePath = cursor.getString(columnIndex4);
            }
            int columnIndex5 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex5 != -1) {
                tempPath = cursor.getString(columnIndex5);
            }
            int columnIndex6 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex6 != -1) {
                chunkCount = cursor.getInt(columnIndex6);
            }
            int columnIndex7 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex7 != -1) {
                status = new AtomicInteger(cursor.getInt(columnIndex7));
            } else {
                status = new AtomicInteger(0);
            }
            int columnIndex8 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex8 != -1) {
                curBytes = new AtomicLong(cursor.getLong(columnIndex8));
            } else {
                curBytes = new AtomicLong(0L);
            }
            int columnIndex9 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex9 != -1) {
                totalBytes = cursor.getLong(columnIndex9);
            }
            int columnIndex10 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex10 != -1) {
                eTag = cursor.getString(columnIndex10);
            }
            int columnIndex11 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex11 != -1) {
                onlyWifi = cursor.getInt(columnIndex11) != 0;
            }
            int columnIndex12 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex12 != -1) {
                force = cursor.getInt(columnIndex12) != 0;
            }
            int columnIndex13 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex13 != -1) {
                retryCount = cursor.getInt(columnIndex13);
            }
            int columnIndex14 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex14 != -1) {
                extra = cursor.getString(columnIndex14);
            }
            int columnIndex15 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex15 != -1) {
                mimeType = cursor.getString(columnIndex15);
            }
            int columnIndex16 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex16 != -1) {
                showNotification = cursor.getInt(columnIndex16) != 0;
            }
            int columnIndex17 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex17 != -1) {
                notificationVisibility = cursor.getInt(columnIndex17);
            }
            int columnIndex18 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex18 != -1) {
                firstDownload = cursor.getInt(columnIndex18) == 1;
            }
            int columnIndex19 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex19 != -1) {
                firstSuccess = cursor.getInt(columnIndex19) == 1;
            }
            int columnIndex20 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex20 != -1) {
                needHttpsDegrade = cursor.getInt(columnIndex20) == 1;
            }
            int columnIndex21 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex21 != -1) {
                downloadTime = cursor.getLong(columnIndex21);
            }
            int columnIndex22 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex22 != -1) {
                packageName = cursor.getString(columnIndex22);
            }
            int columnIndex23 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex23 != -1) {
                md5 = cursor.getString(columnIndex23);
            }
            int columnIndex24 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex24 != -1) {
                needRetryDelay = cursor.getInt(columnIndex24) == 1;
            }
            int columnIndex25 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex25 != -1) {
                curRetryTime = cursor.getInt(columnIndex25);
            }
            int columnIndex26 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex26 != -1) {
                int ordinal = cursor.getInt(columnIndex26);
                if (ordinal == SubState.WAITING.ordinal()) {
                    subState = SubState.WAITING;
                } else if (ordinal == SubState.RETRYING.ordinal()) {
                    subState = SubState.RETRYING;
                } else if (ordinal == SubState.FINISHED.ordinal()) {
                    subState = SubState.FINISHED;
                } else {
                    subState = SubState.NONE;
                }
            }
            int columnIndex27 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex27 != -1) {
                needDefaultBackup = cursor.getInt(columnIndex27) == 1;
            }
            int columnIndex28 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex28 != -1) {
                reuseConnection = cursor.getInt(columnIndex28) == 1;
            }
            int columnIndex29 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex29 != -1) {
                retryDelayTimeArray = cursor.getString(columnIndex29);
            }
            int columnIndex30 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex30 != -1) {
                independentProcess = cursor.getInt(columnIndex30) == 1;
            }
            int columnIndex31 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex31 != -1) {
                parseBackUpUrls(cursor.getString(columnIndex31));
            }
            int columnIndex32 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex32 != -1) {
                backUpUrlRetryCount = cursor.getInt(columnIndex32);
            }
            int columnIndex33 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex33 != -1) {
                realDownloadTime = cursor.getLong(columnIndex33);
            }
            int columnIndex34 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex34 != -1) {
                retryScheduleMinutes = cursor.getInt(columnIndex34);
            }
            int columnIndex35 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex35 != -1) {
                headConnection = cursor.getInt(columnIndex35) == 1;
            }
            int columnIndex36 = cursor.getColumnIndex(StringFog.decrypt(""));
            if (columnIndex36 != -1) {
                extraJsonString = cursor.getString(columnIndex36);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected DownloadInfo(Parcel parcel) {
        deleteCacheIfCheckFailed = false;
        cacheMode = CacheMode.NONE;
        chunkCount = 1;
        firstDownload = true;
        firstSuccess = true;
        priority = Priority.NORMAL;
        threadMode = ThreadMode.DEFAULT;
        lastNotifyTime = new AtomicLong(0L);
        enabled = true;
        reportEnabled = true;
        readFromParcel(parcel);
    }

    private DownloadInfo(Builder builder) {
        deleteCacheIfCheckFailed = false;
        cacheMode = CacheMode.NONE;
        chunkCount = 1;
        firstDownload = true;
        firstSuccess = true;
        priority = Priority.NORMAL;
        threadMode = ThreadMode.DEFAULT;
        lastNotifyTime = new AtomicLong(0L);
        enabled = true;
        reportEnabled = true;
        if (builder == null) {
            return;
        }
        name = builder.name;
        title = builder.title;
        url = builder.url;
        savePath = builder.savePath;
        tempPath = builder.tempPath;
        status = new AtomicInteger(0);
        curBytes = new AtomicLong(0L);
        extra = builder.extra;
        onlyWifi = builder.onlyWifi;
        extraHeaders = builder.extraHeaders;
        maxBytes = builder.maxBytes;
        retryCount = builder.retryCount;
        backUpUrlRetryCount = builder.backUpUrlRetryCount;
        force = builder.force;
        outIps = builder.outIps;
        outSizes = builder.outSizes;
        needProgress = builder.needProgress;
        maxProgressCount = builder.maxProgressCount;
        minProgressTimeMsGap = builder.minProgressTimeMsGap;
        backUpUrls = builder.backUpUrls;
        showNotification = builder.showNotification;
        mimeType = builder.mimeType;
        needHttpsDegrade = builder.needHttpsDegrade;
        needRetryDelay = builder.needRetryDelay;
        retryDelayTimeArray = builder.retryDelayTimeArray;
        autoResumed = builder.autoResumed;
        showNotificationForAutoResumed = builder.showNotificationForAutoResumed;
        needDefaultBackup = builder.needDefaultBackup;
        reuseConnection = builder.reuseConnection;
        packageName = builder.packageName;
        md5 = builder.md5;
        deleteCacheIfCheckFailed = builder.deleteCacheIfCheckFailed;
        headConnection = builder.headConnection;
        threadMode = builder.threadMode;
        needChunkDowngrade = builder.needChunkDowngrade;
        ignoreInterceptor = builder.ignoreInterceptor;
        reportEnabled = builder.reportEnabled;
        expiredRedownload = builder.expiredRedownload;
        independentProcess = builder.independentProcess;
        JSONObject jsonObject = builder.downloadSettingJson;
        if (jsonObject != null) {
            putExtraJson(StringFog.decrypt(""), jsonObject.toString());
        }
    }

    public void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        title = parcel.readString();
        url = parcel.readString();
        savePath = parcel.readString();
        tempPath = parcel.readString();
        onlyWifi = parcel.readByte() != 0;
        extra = parcel.readString();
        extraHeaders = parcel.createTypedArrayList(DownloadHeader.CREATOR);
        maxBytes = parcel.readInt();
        outIps = parcel.createStringArray();
        outSizes = parcel.createIntArray();
        retryCount = parcel.readInt();
        backUpUrlRetryCount = parcel.readInt();
        force = parcel.readByte() != 0;
        needProgress = parcel.readByte() != 0;
        maxProgressCount = parcel.readInt();
        minProgressTimeMsGap = parcel.readInt();
        backUpUrls = parcel.createStringArrayList();
        showNotification = parcel.readByte() != 0;
        mimeType = parcel.readString();
        needHttpsDegrade = parcel.readByte() != 0;
        packageName = parcel.readString();
        md5 = parcel.readString();
        needRetryDelay = parcel.readByte() != 0;
        needDefaultBackup = parcel.readByte() != 0;
        reuseConnection = parcel.readByte() != 0;
        retryDelayTimeArray = parcel.readString();
        eTag = parcel.readString();
        curRetryTime = parcel.readInt();
        setSubStateByOrdinal(parcel.readInt());
        deleteCacheIfCheckFailed = parcel.readByte() != 0;
        chunkDowngradeRetryUsed = parcel.readByte() != 0;
        lastFailedReason = parcel.readString();
        curBackUpUrlIndex = parcel.readInt();
        notificationVisibility = parcel.readInt();
        chunkCount = parcel.readInt();
        setCurBytes(parcel.readLong());
        totalBytes = parcel.readLong();
        setStatus(parcel.readInt());
        downloadTime = parcel.readLong();
        realDownloadTime = parcel.readLong();
        backUpUrlUsed = parcel.readByte() != 0;
        httpsDegradeUsed = parcel.readByte() != 0;
        try {
            if (errorBuffer == null) {
                errorBuffer = new StringBuffer(parcel.readString());
            } else {
                errorBuffer.delete(0, errorBuffer.length()).append(parcel.readString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        autoResumed = parcel.readByte() != 0;
        showNotificationForAutoResumed = parcel.readByte() != 0;
        forceShowNotification = parcel.readByte() != 0;
        urlList = parcel.createStringArrayList();
        headConnection = parcel.readByte() != 0;
        setThreadModeByOrdinal(parcel.readInt());
        needChunkDowngrade = parcel.readByte() != 0;
        taskRetryCount = parcel.readInt();
        retryReason = parcel.readString();
        running = parcel.readByte() != 0;
        retryDelayStarted = parcel.readByte() != 0;
        reportEnabled = parcel.readByte() != 0;
        expiredRedownload = parcel.readByte() != 0;
        independentProcess = parcel.readByte() != 0;
        concurrent = parcel.readByte() != 0;
        failedException = (BaseException2) parcel.readParcelable(BaseException2.class.getClassLoader());
        retryScheduleMinutes = parcel.readInt();
        extraJsonString = parcel.readString();
        enabled = parcel.readByte() != 0;
    }

    private String getBackUpUrlsJson() {
        if (backUpUrlsJson == null) {
            List<String> urls = backUpUrls;
            if (urls != null && !urls.isEmpty()) {
                try {
                    JSONArray array = new JSONArray();
                    for (String backUpUrl : backUpUrls) {
                        if (!TextUtils.isEmpty(backUpUrl)) {
                            array.put(backUpUrl);
                        }
                    }
                    backUpUrlsJson = array.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (backUpUrlsJson == null) {
            backUpUrlsJson = "";
        }
        return backUpUrlsJson;
    }

    private void parseBackUpUrls(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        backUpUrlsJson = json;
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() > 0) {
                List<String> list = new ArrayList<>();
                for (int index = 0; index < array.length(); index++) {
                    String item = array.optString(index);
                    if (!TextUtils.isEmpty(item)) {
                        list.add(item);
                    }
                }
                backUpUrls = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Progress notifications are throttled to one per 20 ms.
    public boolean canNotifyProgress() {
        long last = lastNotifyTime.get();
        return last == 0L || SystemClock.uptimeMillis() - last > 20L;
    }

    public void updateLastNotifyTime() {
        lastNotifyTime.set(SystemClock.uptimeMillis());
    }

    public String getTaskTag() {
        return taskTag;
    }

    public void setTaskTag(String taskTag) {
        this.taskTag = taskTag;
    }

    private void setThreadModeByOrdinal(int ordinal) {
        if (ordinal == ThreadMode.SERIAL.ordinal()) {
            threadMode = ThreadMode.SERIAL;
        } else if (ordinal == ThreadMode.PARALLEL.ordinal()) {
            threadMode = ThreadMode.PARALLEL;
        } else {
            threadMode = ThreadMode.DEFAULT;
        }
    }

    private void setSubStateByOrdinal(int ordinal) {
        if (ordinal == SubState.WAITING.ordinal()) {
            subState = SubState.WAITING;
        } else if (ordinal == SubState.RETRYING.ordinal()) {
            subState = SubState.RETRYING;
        } else if (ordinal == SubState.FINISHED.ordinal()) {
            subState = SubState.FINISHED;
        } else {
            subState = SubState.NONE;
        }
    }

    public String getErrorBufferText() {
        StringBuffer buffer = errorBuffer;
        if (buffer != null && buffer.length() != 0) {
            return errorBuffer.toString();
        }
        return "";
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(""), Integer.valueOf(id));
        values.put(StringFog.decrypt(""), url);
        values.put(StringFog.decrypt(""), savePath);
        values.put(StringFog.decrypt(""), tempPath);
        values.put(StringFog.decrypt(""), name);
        values.put(StringFog.decrypt(""), Integer.valueOf(chunkCount));
        values.put(StringFog.decrypt(""), Integer.valueOf(getStatus()));
        values.put(StringFog.decrypt(""), Long.valueOf(getCurBytes()));
        values.put(StringFog.decrypt(""), Long.valueOf(totalBytes));
        values.put(StringFog.decrypt(""), eTag);
        values.put(StringFog.decrypt(""), Integer.valueOf(onlyWifi ? 1 : 0));
        values.put(StringFog.decrypt(""), Integer.valueOf(force ? 1 : 0));
        values.put(StringFog.decrypt(""), Integer.valueOf(retryCount));
        values.put(StringFog.decrypt(""), extra);
        values.put(StringFog.decrypt(""), mimeType);
        values.put(StringFog.decrypt(""), title);
        values.put(StringFog.decrypt(""), Integer.valueOf(showNotification ? 1 : 0));
        values.put(StringFog.decrypt(""), Integer.valueOf(notificationVisibility));
        values.put(StringFog.decrypt(""), Integer.valueOf(firstDownload ? 1 : 0));
        values.put(StringFog.decrypt(""), Integer.valueOf(firstSuccess ? 1 : 0));
        values.put(StringFog.decrypt(""), Integer.valueOf(needHttpsDegrade ? 1 : 0));
        values.put(StringFog.decrypt(""), Long.valueOf(downloadTime));
        values.put(StringFog.decrypt(""), packageName);
        values.put(StringFog.decrypt(""), md5);
        values.put(StringFog.decrypt(""), Integer.valueOf(needRetryDelay ? 1 : 0));
        values.put(StringFog.decrypt(""), Integer.valueOf(curRetryTime));
        values.put(StringFog.decrypt(""), Integer.valueOf(subState.ordinal()));
        values.put(StringFog.decrypt(""), Integer.valueOf(needDefaultBackup ? 1 : 0));
        values.put(StringFog.decrypt(""), Integer.valueOf(reuseConnection ? 1 : 0));
        values.put(StringFog.decrypt(""), retryDelayTimeArray);
        values.put(StringFog.decrypt(""), Integer.valueOf(independentProcess ? 1 : 0));
        values.put(StringFog.decrypt(""), getBackUpUrlsJson());
        values.put(StringFog.decrypt(""), Integer.valueOf(backUpUrlRetryCount));
        values.put(StringFog.decrypt(""), Long.valueOf(realDownloadTime));
        values.put(StringFog.decrypt(""), Integer.valueOf(retryScheduleMinutes));
        values.put(StringFog.decrypt(""), Integer.valueOf(headConnection ? 1 : 0));
        String key = StringFog.decrypt("");
        JSONObject json = extraJson;
        values.put(key, json == null ? extraJsonString : json.toString());
        return values;
    }

    public void bindValue(SQLiteStatement statement) {
        if (statement == null) {
            return;
        }
        bindValueCount = 0;
        statement.clearBindings();
        statement.bindLong(++bindValueCount, id);
        statement.bindString(++bindValueCount, url == null ? "" : url);
        statement.bindString(++bindValueCount, savePath == null ? "" : savePath);
        statement.bindString(++bindValueCount, tempPath == null ? "" : tempPath);
        statement.bindString(++bindValueCount, name == null ? "" : name);
        statement.bindLong(++bindValueCount, chunkCount);
        statement.bindLong(++bindValueCount, getStatus());
        statement.bindLong(++bindValueCount, getCurBytes());
        statement.bindLong(++bindValueCount, totalBytes);
        statement.bindString(++bindValueCount, eTag == null ? "" : eTag);
        statement.bindLong(++bindValueCount, onlyWifi ? 1L : 0L);
        statement.bindLong(++bindValueCount, force ? 1L : 0L);
        statement.bindLong(++bindValueCount, retryCount);
        statement.bindString(++bindValueCount, extra == null ? "" : extra);
        statement.bindString(++bindValueCount, mimeType == null ? "" : mimeType);
        statement.bindString(++bindValueCount, title == null ? "" : title);
        statement.bindLong(++bindValueCount, showNotification ? 1L : 0L);
        statement.bindLong(++bindValueCount, notificationVisibility);
        statement.bindLong(++bindValueCount, firstDownload ? 1L : 0L);
        statement.bindLong(++bindValueCount, firstSuccess ? 1L : 0L);
        statement.bindLong(++bindValueCount, needHttpsDegrade ? 1L : 0L);
        statement.bindLong(++bindValueCount, downloadTime);
        statement.bindString(++bindValueCount, packageName == null ? "" : packageName);
        statement.bindString(++bindValueCount, md5 == null ? "" : md5);
        statement.bindLong(++bindValueCount, needRetryDelay ? 1L : 0L);
        statement.bindLong(++bindValueCount, curRetryTime);
        statement.bindLong(++bindValueCount, subState.ordinal());
        statement.bindLong(++bindValueCount, needDefaultBackup ? 1L : 0L);
        statement.bindLong(++bindValueCount, reuseConnection ? 1L : 0L);
        statement.bindString(++bindValueCount, retryDelayTimeArray == null ? "" : retryDelayTimeArray);
        statement.bindLong(++bindValueCount, independentProcess ? 1L : 0L);
        statement.bindString(++bindValueCount, getBackUpUrlsJson());
        statement.bindLong(++bindValueCount, backUpUrlRetryCount);
        statement.bindLong(++bindValueCount, realDownloadTime);
        statement.bindLong(++bindValueCount, retryScheduleMinutes);
        statement.bindLong(++bindValueCount, headConnection ? 1L : 0L);
        JSONObject json = extraJson;
        statement.bindString(++bindValueCount,
                json == null ? (extraJsonString == null ? "" : extraJsonString) : json.toString());
    }

    public int getBindValueCount() {
        return bindValueCount;
    }

    public int getId() {
        if (id == 0) {
            id = DownloadEnvironment.getDownloadId(this);
        }
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return name;
        }
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTempPath() {
        return DownloadUtils2.chooseNonEmpty(savePath, tempPath);
    }

    public String getTempName() {
        return DownloadUtils2.applyFormat(name);
    }

    public String getTargetFilePath() {
        return DownloadUtils2.joinPath(savePath, name);
    }

    public boolean isNeedDefaultBackup() {
        return needDefaultBackup;
    }

    public boolean isReuseConnection() {
        return reuseConnection;
    }

    // The internal status -5 is reported as -2.
    public int getStatus() {
        AtomicInteger value = status;
        if (value != null) {
            int current = value.get();
            return current == -5 ? -2 : current;
        }
        return 0;
    }

    public ThreadMode getThreadMode() {
        return threadMode;
    }

    public int getCurBackUpUrlIndex() {
        return curBackUpUrlIndex;
    }

    public boolean isHttpsDegradeUsed() {
        return httpsDegradeUsed;
    }

    public boolean isAutoResumed() {
        return autoResumed;
    }

    public void setAutoResumed(boolean autoResumed) {
        this.autoResumed = autoResumed;
    }

    public boolean isForceShowNotification() {
        return forceShowNotification;
    }

    public void setForceShowNotification(boolean forceShowNotification) {
        this.forceShowNotification = forceShowNotification;
    }

    public int getRealStatus() {
        AtomicInteger value = status;
        if (value != null) {
            return value.get();
        }
        return 0;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public String getExtra() {
        return extra;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMd5() {
        return md5;
    }

    public List<DownloadHeader> getExtraHeaders() {
        return extraHeaders;
    }

    public int getMaxBytes() {
        return maxBytes;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getBackUpUrlRetryCount() {
        return backUpUrlRetryCount;
    }

    public int getTotalRetryCount() {
        int count = retryCount;
        List<String> urls = backUpUrls;
        return urls != null && !urls.isEmpty() ? count + backUpUrlRetryCount * backUpUrls.size() : count;
    }

    public int getTotalCurRetryTime() {
        int total = curRetryTime;
        if (backUpUrlUsed) {
            total += retryCount;
            int index = curBackUpUrlIndex;
            if (index > 0) {
                total += index * backUpUrlRetryCount;
            }
        }
        return total;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList, boolean skipFirst) {
        this.urlList = urlList;
        copyBackUpUrls(skipFirst);
    }

    private void copyBackUpUrls(boolean skipFirst) {
        int index = skipFirst ? 1 : 0;
        List<String> urls = urlList;
        if (urls != null && urls.size() > index) {
            List<String> backUps = backUpUrls;
            if (backUps == null) {
                backUpUrls = new ArrayList<>();
            } else {
                backUps.clear();
            }
            backUpUrlUsed = false;
            curBackUpUrlIndex = 0;
            for (; index < urlList.size(); index++) {
                backUpUrls.add(urlList.get(index));
            }
        }
    }

    public String getConnectionUrl() {
        String connectionUrl = url;
        if (getStatus() == 8) {
            List<String> urls = urlList;
            if (urls != null && !urls.isEmpty() && !backUpUrlUsed) {
                return urlList.get(0);
            }
        }
        if (backUpUrlUsed) {
            List<String> backUps = backUpUrls;
            if (backUps != null && backUps.size() > 0) {
                int index = curBackUpUrlIndex;
                if (index >= 0 && index < backUpUrls.size()) {
                    String backUpUrl = backUpUrls.get(curBackUpUrlIndex);
                    if (!TextUtils.isEmpty(backUpUrl)) {
                        connectionUrl = backUpUrl;
                    }
                    return connectionUrl;
                }
            }
        }
        if (!TextUtils.isEmpty(url) && url.startsWith(StringFog.decrypt("")) && needHttpsDegrade
                && httpsDegradeUsed) {
            connectionUrl = url.replaceFirst(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        return connectionUrl;
    }

    public boolean isBackUpUrlUsed() {
        return backUpUrlUsed;
    }

    public String getBackUpUrl() {
        if (backUpUrlUsed) {
            List<String> backUps = backUpUrls;
            if (backUps != null && backUps.size() > 0) {
                int index = curBackUpUrlIndex;
                if (index >= 0 && index < backUpUrls.size()) {
                    String backUpUrl = backUpUrls.get(curBackUpUrlIndex);
                    if (!TextUtils.isEmpty(backUpUrl)) {
                        return backUpUrl;
                    }
                }
            }
        }
        return "";
    }

    public void markStartDownloadTime() {
        startDownloadTime = SystemClock.uptimeMillis();
        putExtraJson(StringFog.decrypt(""), Long.valueOf(System.currentTimeMillis()));
    }

    private void putExtraJson(String key, Object value) {
        ensureExtraJson();
        try {
            extraJson.put(key, value);
        } catch (Exception ignored) {}
    }

    public String getDownloadSettingString() {
        ensureExtraJson();
        return extraJson.optString(StringFog.decrypt(""));
    }

    public int getExtraInt() {
        ensureExtraJson();
        return extraJson.optInt(StringFog.decrypt(""), 0);
    }

    public void setExtraInt(int value) {
        ensureExtraJson();
        try {
            extraJson.put(StringFog.decrypt(""), value);
        } catch (Exception ignored) {}
    }

    public void setExtraBoolean(boolean value) {
        ensureExtraJson();
        try {
            extraJson.put(StringFog.decrypt(""), value ? 1 : 0);
        } catch (Exception ignored) {}
    }

    public boolean isExtraBoolean() {
        ensureExtraJson();
        return extraJson.optInt(StringFog.decrypt(""), 0) == 1;
    }

    public void updateDownloadTime() {
        if (startDownloadTime == 0L) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startDownloadTime;
        if (downloadTime < 0L) {
            downloadTime = 0L;
        }
        if (elapsed > 0L) {
            downloadTime = elapsed;
        }
    }

    public void startRealDownloadTimer() {
        if (lastRealTimeNanos == 0L) {
            lastRealTimeNanos = System.nanoTime();
        }
    }

    public void resetRealDownloadTimer() {
        lastRealTimeNanos = 0L;
    }

    // Adds the nanoseconds since the last mark; keepCounting restarts the mark instead of clearing it.
    public void updateRealDownloadTime(boolean keepCounting) {
        long nanoTime = System.nanoTime();
        long last = lastRealTimeNanos;
        if (last <= 0L) {
            if (keepCounting) {
                lastRealTimeNanos = nanoTime;
            }
            return;
        }
        long elapsed = nanoTime - last;
        if (keepCounting) {
            lastRealTimeNanos = nanoTime;
        } else {
            lastRealTimeNanos = 0L;
        }
        if (elapsed > 0L) {
            realDownloadTime += elapsed;
        }
    }

    public boolean isDeleteCacheIfCheckFailed() {
        return deleteCacheIfCheckFailed;
    }

    public boolean isHeadConnection() {
        return headConnection;
    }

    public boolean isNeedChunkDowngrade() {
        return needChunkDowngrade;
    }

    public boolean isIgnoreInterceptor() {
        return ignoreInterceptor;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isExpiredRedownload() {
        return expiredRedownload;
    }

    public boolean isForce() {
        return force;
    }

    public long getCurBytes() {
        AtomicLong value = curBytes;
        if (value != null) {
            return value.get();
        }
        return 0L;
    }

    public void setCurBytes(long bytes) {
        AtomicLong value = curBytes;
        if (value != null) {
            value.set(bytes);
        } else {
            curBytes = new AtomicLong(bytes);
        }
    }

    public void setCurBytes(long bytes, boolean force) {
        if (force) {
            setCurBytes(bytes);
        } else if (bytes > getCurBytes()) {
            setCurBytes(bytes);
        }
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setFirstDownload(boolean firstDownload) {
        this.firstDownload = firstDownload;
    }

    public void setFirstSuccess(boolean firstSuccess) {
        this.firstSuccess = firstSuccess;
    }

    public void increaseCurBytes(long bytes) {
        curBytes.addAndGet(bytes);
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setStatus(int newStatus) {
        AtomicInteger value = status;
        if (value != null) {
            value.set(newStatus);
        } else {
            status = new AtomicInteger(newStatus);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getETag() {
        return eTag;
    }

    public String getLastFailedReason() {
        return lastFailedReason;
    }

    public void setLastFailedReason(String reason) {
        lastFailedReason = reason;
    }

    public void setChunkCount(int count) {
        chunkCount = count;
    }

    public int getNotificationVisibility() {
        return notificationVisibility;
    }

    public void setNotificationVisibility(int visibility) {
        notificationVisibility = visibility;
    }

    public void setChunkDowngradeRetryUsed(boolean used) {
        chunkDowngradeRetryUsed = used;
    }

    public boolean isChunkDowngradeRetryUsed() {
        return chunkDowngradeRetryUsed;
    }

    /** Whether the host was asked for new urls after the server refused the download. */
    public boolean isForbiddenHandled() {
        return forbiddenHandled;
    }

    public void markForbiddenHandled() {
        forbiddenHandled = true;
    }

    /** Whether a free thread may split another's segment (nothing sets it here). */
    public boolean isNeedReuseChunkRunnable() {
        return needReuseChunkRunnable;
    }

    /** The network quality when the segment count was chosen (i.g). */
    public void setNetworkQuality(String networkQuality) {
        this.networkQuality = networkQuality;
    }

    /** Whether the response came from a response (1) or connection (2) opened ahead, or neither (0). */
    public void setPreconnectLevel(int preconnectLevel) {
        this.preconnectLevel = preconnectLevel;
    }

    public void setSupportPartial(boolean supportPartial) {
        this.supportPartial = supportPartial;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setHttpStatusMessage(String httpStatusMessage) {
        this.httpStatusMessage = httpStatusMessage;
    }

    public void setTaskRetryCount(int taskRetryCount) {
        this.taskRetryCount = taskRetryCount;
    }

    public void setRetryReason(String retryReason) {
        this.retryReason = retryReason;
    }

    public boolean canShowNotification() {
        return !autoResumed && showNotification || autoResumed && (showNotificationForAutoResumed || forceShowNotification);
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isNeedHttpsDegrade() {
        return needHttpsDegrade;
    }

    public boolean isNeedRetryDelay() {
        return needRetryDelay;
    }

    public String getRetryDelayTimeArray() {
        return retryDelayTimeArray;
    }

    public int getCurRetryTime() {
        return curRetryTime;
    }

    public boolean isRetryDelayStarted() {
        return retryDelayStarted;
    }

    public void markRetryDelayStarted() {
        retryDelayStarted = true;
    }

    public boolean isIndependentProcess() {
        return independentProcess;
    }

    public boolean isConcurrent() {
        return concurrent;
    }

    public SubState getSubState() {
        return subState;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public boolean isPendingState() {
        int currentStatus = getStatus();
        return currentStatus == 7 || subState == SubState.WAITING || currentStatus == 8 || cacheMode == CacheMode.WAITING
                || cacheMode == CacheMode.HANDLING || priority == Priority.WAITING;
    }

    public void resetPendingState() {
        int currentStatus = getStatus();
        if (currentStatus == 7 || subState == SubState.WAITING) {
            setSubState(SubState.RETRYING);
        }
        if (currentStatus == 8 || cacheMode == CacheMode.WAITING || cacheMode == CacheMode.HANDLING) {
            setCacheMode(CacheMode.DONE);
        }
        if (priority == Priority.WAITING) {
            setPriority(Priority.RESUMED);
        }
    }

    public boolean isRetryDelayPending() {
        return needRetryDelay && getStatus() != -3 && subState == SubState.WAITING;
    }

    public void setSubState(SubState subState) {
        this.subState = subState;
    }

    public boolean isCacheWaiting() {
        return getStatus() != -3 && cacheMode == CacheMode.WAITING;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void updateCurRetryTime(int used) {
        curRetryTime = (backUpUrlUsed ? backUpUrlRetryCount : retryCount) - used;
        if (curRetryTime < 0) {
            curRetryTime = 0;
        }
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public long getRealDownloadTimeMillis() {
        return TimeUnit.NANOSECONDS.toMillis(realDownloadTime);
    }

    public void copyFromCacheData(DownloadInfo other, boolean copyStatus) {
        if (other == null) {
            return;
        }
        setChunkCount(other.getChunkCount());
        setTotalBytes(other.getTotalBytes());
        setCurBytes(other.getCurBytes(), true);
        realDownloadTime = other.realDownloadTime;
        if (!other.isPendingState() && !isPendingState()) {
            curRetryTime = 0;
            retryDelayStarted = false;
            backUpUrlUsed = false;
            curBackUpUrlIndex = 0;
            httpsDegradeUsed = false;
        } else {
            curRetryTime = other.getCurRetryTime();
        }
        setETag(other.getETag());
        if (copyStatus) {
            setStatus(other.getStatus());
        }
        firstDownload = other.isFirstDownload();
        firstSuccess = other.isFirstSuccess();
        subState = other.getSubState();
        mergeExtraJson(other.extraJson);
    }

    private void ensureExtraJson() {
        if (extraJson == null) {
            try {
                if (!TextUtils.isEmpty(extraJsonString)) {
                    extraJson = new JSONObject(extraJsonString);
                } else {
                    extraJson = new JSONObject();
                }
            } catch (Exception e) {
                extraJson = new JSONObject();
            }
        }
    }

    // Copies only keys that are not present yet.
    private void mergeExtraJson(JSONObject other) {
        if (other == null) {
            return;
        }
        ensureExtraJson();
        try {
            Iterator<String> iterator = other.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = other.opt(key);
                if (!extraJson.has(key) && value != null) {
                    extraJson.put(key, value);
                }
            }
        } catch (Exception ignored) {}
    }

    public boolean isFirstDownload() {
        return firstDownload;
    }

    public boolean isFirstSuccess() {
        return firstSuccess;
    }

    public boolean equalsTask(DownloadInfo other) {
        boolean same = false;
        if (other == null) {
            return false;
        }
        String currentUrl = url;
        if (currentUrl != null && currentUrl.equals(other.getUrl())) {
            String currentSavePath = savePath;
            if (currentSavePath != null && currentSavePath.equals(other.getSavePath())) {
                same = true;
            }
        }
        return same;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean canStartWithCurrentNetwork() {
        return !isOnlyWifi() || DownloadUtils2.isWifiConnected(DownloadEnvironment.getAppContext());
    }

    public boolean isDownloadOverStatus() {
        return StatusUtils.isDownloadOver(getStatus());
    }

    public List<String> getBackUpUrls() {
        return backUpUrls;
    }

    public boolean isTotalBytesValid() {
        return !DownloadUtils2.isUnknownLength(totalBytes);
    }

    public boolean isNeedProgress() {
        return needProgress;
    }

    public int getMaxProgressCount() {
        return maxProgressCount;
    }

    // Splits the total into progress steps; falls back to 1 MiB when the step would be zero.
    public long getProgressStepBytes(long totalLength) {
        int count = maxProgressCount;
        if (count <= 0) {
            count = 100;
        }
        count++;
        long step = totalLength / count;
        return step <= 0L ? 1048576L : step;
    }

    public int getMinProgressTimeMsGap() {
        int gap = minProgressTimeMsGap;
        return gap < 1000 ? 1000 : gap;
    }

    public boolean isUrlOrPathEmpty() {
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(name) || TextUtils.isEmpty(savePath);
    }

    public boolean isDownloaded() {
        return DownloadUtils2.checkFileValid(this);
    }

    public boolean switchToNextBackUpUrl() {
        if (backUpUrlUsed) {
            curBackUpUrlIndex++;
        }
        List<String> backUps = backUpUrls;
        if (backUps != null && backUps.size() != 0 && curBackUpUrlIndex >= 0) {
            while (curBackUpUrlIndex < backUpUrls.size()) {
                if (!TextUtils.isEmpty(backUpUrls.get(curBackUpUrlIndex))) {
                    backUpUrlUsed = true;
                    return true;
                }
                curBackUpUrlIndex++;
            }
        }
        return false;
    }

    public boolean hasNextBackUpUrl() {
        List<String> backUps = backUpUrls;
        if (backUps != null && backUps.size() > 0) {
            if (!backUpUrlUsed) {
                return true;
            }
            int index = curBackUpUrlIndex;
            if (index >= 0 && index < backUpUrls.size() - 1) {
                return true;
            }
        }
        return false;
    }

    public boolean canDegradeHttps() {
        return !TextUtils.isEmpty(url) && url.startsWith(StringFog.decrypt("")) && needHttpsDegrade
                && !httpsDegradeUsed;
    }

    public void setHttpsDegradeUsed(boolean used) {
        httpsDegradeUsed = used;
    }

    public synchronized void addCallback(DownloadCallback callback) {
        if (callback == null) {
            return;
        }
        try {
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            callback.onFailed(new BaseException2(1038,
                    DownloadUtils2.appendErrorMessage(t,
                    StringFog.decrypt(""))));
        }
    }

    public void resetWithETag(String newETag) {
        setCurBytes(0L, true);
        setTotalBytes(0L);
        setETag(newETag);
        setChunkCount(1);
        downloadTime = 0L;
        lastRealTimeNanos = 0L;
        realDownloadTime = 0L;
    }

    public void resetData() {
        setCurBytes(0L, true);
        totalBytes = 0L;
        chunkCount = 1;
        downloadTime = 0L;
        lastRealTimeNanos = 0L;
        realDownloadTime = 0L;
    }

    // The temp file must exist and its length must lie between the downloaded and total byte counts.
    public boolean isBreakpointAvailable() {
        if (isUrlOrPathEmpty()) {
            return false;
        }
        File file = new File(getTempPath(), getTempName());
        boolean exists = file.exists();
        boolean directory = file.isDirectory();
        if (exists && !directory) {
            long length = file.length();
            long downloaded = getCurBytes();
            if (length > 0L && downloaded > 0L) {
                long total = totalBytes;
                if (total > 0L && chunkCount > 0 && length >= downloaded && length <= total && downloaded < total) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isChunkBytesValid() {
        if (chunkCount > 1) {
            DownloadCore core = DownloadEnvironment.getDownloadCore();
            if (core != null) {
                List<DownloadSegment> chunks = core.getSegments(getId());
                if (chunks == null || chunks.size() != chunkCount) {
                    return false;
                }
                long total = 0L;
                for (DownloadSegment chunk : chunks) {
                    if (chunk != null) {
                        total += chunk.getRemainingBytes();
                    }
                }
                if (total != getCurBytes()) {
                    setCurBytes(total);
                }
            }
        }
        return true;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public synchronized void notifyCallbacks(boolean success, BaseException2 exception) {
        running = false;
        if (callbacks == null) {
            return;
        }
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + success
                + StringFog.decrypt("") + callbacks.size());
        for (DownloadCallback callback : callbacks) {
            if (callback != null) {
                if (success) {
                    callback.onSuccess();
                    continue;
                }
                callback.onFailed(exception);
            }
        }
    }

    public void setConcurrent(boolean concurrent) {
        this.concurrent = concurrent;
    }

    public boolean canResume() {
        if (!isBreakpointAvailable()) {
            return false;
        }
        return isChunkBytesValid();
    }

    public boolean isNewTask() {
        if (!firstDownload) {
            return false;
        }
        if (!TextUtils.isEmpty(getTempPath()) && !TextUtils.isEmpty(getTempName())) {
            return !new File(getTempPath(), getTempName()).exists();
        }
        return false;
    }

    public VerifyResult verifyFile() {
        return DownloadUtils2.verifyFileHash(getSavePath(), getName(), md5);
    }

    public boolean isDownloadStarted() {
        int currentStatus = getStatus();
        return currentStatus == 4 || currentStatus == 3 || currentStatus == -1 || currentStatus == 5 || currentStatus == 8
                || (currentStatus == 1 || currentStatus == 2) && getCurBytes() > 0L;
    }

    public boolean isInitialStatus() {
        return getStatus() == 0;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeString(savePath);
        parcel.writeString(tempPath);
        parcel.writeByte((byte) (onlyWifi ? 1 : 0));
        parcel.writeString(extra);
        parcel.writeTypedList(extraHeaders);
        parcel.writeInt(maxBytes);
        parcel.writeStringArray(outIps);
        parcel.writeIntArray(outSizes);
        parcel.writeInt(retryCount);
        parcel.writeInt(backUpUrlRetryCount);
        parcel.writeByte((byte) (force ? 1 : 0));
        parcel.writeByte((byte) (needProgress ? 1 : 0));
        parcel.writeInt(maxProgressCount);
        parcel.writeInt(minProgressTimeMsGap);
        parcel.writeStringList(backUpUrls);
        parcel.writeByte((byte) (showNotification ? 1 : 0));
        parcel.writeString(mimeType);
        parcel.writeByte((byte) (needHttpsDegrade ? 1 : 0));
        parcel.writeString(packageName);
        parcel.writeString(md5);
        parcel.writeByte((byte) (needRetryDelay ? 1 : 0));
        parcel.writeByte((byte) (needDefaultBackup ? 1 : 0));
        parcel.writeByte((byte) (reuseConnection ? 1 : 0));
        parcel.writeString(retryDelayTimeArray);
        parcel.writeString(eTag);
        parcel.writeInt(curRetryTime);
        parcel.writeInt(subState.ordinal());
        parcel.writeByte((byte) (deleteCacheIfCheckFailed ? 1 : 0));
        parcel.writeByte((byte) (chunkDowngradeRetryUsed ? 1 : 0));
        parcel.writeString(lastFailedReason);
        parcel.writeInt(curBackUpUrlIndex);
        parcel.writeInt(notificationVisibility);
        parcel.writeInt(chunkCount);
        parcel.writeLong(getCurBytes());
        parcel.writeLong(totalBytes);
        parcel.writeInt(getRealStatus());
        parcel.writeLong(downloadTime);
        parcel.writeLong(realDownloadTime);
        parcel.writeByte((byte) (backUpUrlUsed ? 1 : 0));
        parcel.writeByte((byte) (httpsDegradeUsed ? 1 : 0));
        StringBuffer buffer = errorBuffer;
        parcel.writeString(buffer != null ? buffer.toString() : "");
        parcel.writeByte((byte) (autoResumed ? 1 : 0));
        parcel.writeByte((byte) (showNotificationForAutoResumed ? 1 : 0));
        parcel.writeByte((byte) (forceShowNotification ? 1 : 0));
        parcel.writeStringList(urlList);
        parcel.writeByte((byte) (headConnection ? 1 : 0));
        parcel.writeInt(threadMode.ordinal());
        parcel.writeByte((byte) (needChunkDowngrade ? 1 : 0));
        parcel.writeInt(taskRetryCount);
        parcel.writeString(retryReason);
        parcel.writeByte((byte) (running ? 1 : 0));
        parcel.writeByte((byte) (retryDelayStarted ? 1 : 0));
        parcel.writeByte((byte) (reportEnabled ? 1 : 0));
        parcel.writeByte((byte) (expiredRedownload ? 1 : 0));
        parcel.writeByte((byte) (independentProcess ? 1 : 0));
        parcel.writeByte((byte) (concurrent ? 1 : 0));
        parcel.writeParcelable(failedException, flags);
        parcel.writeInt(retryScheduleMinutes);
        JSONObject json = extraJson;
        parcel.writeString(json == null ? extraJsonString : json.toString());
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }

    public BaseException2 getFailedException() {
        return failedException;
    }

    public void setFailedException(BaseException2 failedException) {
        this.failedException = failedException;
    }

    private void ensureSpJson() {
        if (spJson == null) {
            Context context = DownloadEnvironment.getAppContext();
            if (context != null) {
                String string = context.getSharedPreferences(StringFog.decrypt(""), 0)
                        .getString(Long.toString(getId()), "");
                if (!TextUtils.isEmpty(string)) {
                    try {
                        spJson = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (spJson == null) {
                spJson = new JSONObject();
            }
        }
    }

    public void saveSpData() {
        if (spJson == null) {
            return;
        }
        Context context = DownloadEnvironment.getAppContext();
        if (context != null) {
            context.getSharedPreferences(StringFog.decrypt(""), 0).edit()
                    .putString(Integer.toString(getId()), spJson.toString()).apply();
        }
    }

    public void removeSpData() {
        Context context = DownloadEnvironment.getAppContext();
        if (context != null) {
            try {
                context.getSharedPreferences(StringFog.decrypt(""), 0).edit()
                        .remove(Integer.toString(getId())).apply();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public int getLocalRetryCount() {
        ensureSpJson();
        return spJson.optInt(StringFog.decrypt(""), 0);
    }

    public void setLocalRetryCount(int count) {
        ensureSpJson();
        try {
            spJson.put(StringFog.decrypt(""), count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getLocalTimestamp() {
        ensureSpJson();
        return spJson.optLong(StringFog.decrypt(""), 0L);
    }

    public void setLocalTimestamp(long timestamp) {
        ensureSpJson();
        try {
            spJson.put(StringFog.decrypt(""), timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getLocalStatus() {
        ensureSpJson();
        return spJson.optInt(StringFog.decrypt(""), 0);
    }

    public void setLocalStatus(int localStatus) {
        ensureSpJson();
        try {
            spJson.put(StringFog.decrypt(""), localStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getLocalDuration() {
        ensureSpJson();
        return spJson.optLong(StringFog.decrypt(""), 0L);
    }

    public void setLocalDuration(long duration) {
        ensureSpJson();
        try {
            spJson.put(StringFog.decrypt(""), duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getStartDownloadTimestamp() {
        ensureExtraJson();
        return extraJson.optLong(StringFog.decrypt(""), 0L);
    }

    public int getExtraIntOrDefault(int defaultValue) {
        ensureExtraJson();
        return extraJson.optInt(StringFog.decrypt(""), defaultValue);
    }

    public void setExtraIntOrDefault(int value) {
        ensureExtraJson();
        try {
            extraJson.put(StringFog.decrypt(""), value);
        } catch (Exception ignored) {}
    }

    public boolean isExtraFlag() {
        ensureExtraJson();
        return extraJson.optBoolean(StringFog.decrypt(""), false);
    }

    public void setExtraFlag(boolean flag) {
        ensureExtraJson();
        try {
            extraJson.put(StringFog.decrypt(""), flag);
        } catch (Exception ignored) {}
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + id + StringFog.decrypt("") + name + "'"
                + StringFog.decrypt("") + title + "'" + StringFog.decrypt("") + url + "'"
                + StringFog.decrypt("") + savePath + "'}";
    }

    public int getExtraCount() {
        ensureExtraJson();
        return extraJson.optInt(StringFog.decrypt(""), 0);
    }

    public void setExtraCount(int count) {
        ensureExtraJson();
        putExtraJson(StringFog.decrypt(""), Integer.valueOf(count));
    }

    private void ensureTempCacheData() {
        if (tempCacheData == null) {
            synchronized (this) {
                if (tempCacheData == null) {
                    tempCacheData = new Bundle();
                }
            }
        }
    }

    public Bundle getTempCacheData() {
        ensureTempCacheData();
        return tempCacheData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The same members under the names the app-download and ad-download code call them by.

    public String getDirPath() {
        return getSavePath();
    }

    public String getBaseDir() {
        return getSavePath();
    }

    public String getTempFilePath() {
        return getTempPath();
    }

    public String getContentType() {
        return getExtra();
    }

    public String getEffectiveUrl() {
        return getConnectionUrl();
    }

    public String getExtraInfo() {
        return getExtra();
    }

    public String getExtraString() {
        return getExtra();
    }

    public String getRefererUrl() {
        return getMimeType();
    }

    public int getStatusCode() {
        return getStatus();
    }

    public void setStatusCode(int status) {
        setStatus(status);
    }

    public String getFileName() {
        return getName();
    }

    public String getDownloadUrl() {
        return getUrl();
    }

    public String getAppName() {
        return getTitle();
    }

    public long getDownloadedBytes() {
        return getCurBytes();
    }

    public long getCurrentBytes() {
        return getCurBytes();
    }

    public void setEtag(String eTag) {
        setETag(eTag);
    }

    public int getDownloadId() {
        return getId();
    }

    public static class Builder {
        private String md5;
        private boolean needRetryDelay;
        private String retryDelayTimeArray;
        private boolean deleteCacheIfCheckFailed;
        private boolean headConnection;
        private boolean needChunkDowngrade;
        private boolean ignoreInterceptor;
        private boolean independentProcess;
        private boolean expiredRedownload;
        private JSONObject downloadSettingJson;
        private String name;
        private String title;
        private String savePath;
        private String tempPath;
        private boolean onlyWifi;
        private String extra;
        private List<DownloadHeader> extraHeaders;
        private int maxBytes;
        private String[] outIps;
        private int[] outSizes;
        private int retryCount;
        private int backUpUrlRetryCount;
        private boolean force;
        private int maxProgressCount;
        private int minProgressTimeMsGap;
        private List<String> backUpUrls;
        private boolean showNotification;
        private String mimeType;
        private boolean needHttpsDegrade;
        private boolean autoResumed;
        private boolean showNotificationForAutoResumed;
        private boolean needDefaultBackup;
        private boolean reuseConnection;
        private String packageName;
        private boolean needProgress = true;
        private ThreadMode threadMode = ThreadMode.DEFAULT;
        private boolean reportEnabled = true;
        private String url;

        public Builder() {}

        public Builder(String url) {
            this.url = url;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setOnlyWifi(boolean onlyWifi) {
            this.onlyWifi = onlyWifi;
            return this;
        }

        public Builder setExtraHeaders(List<DownloadHeader> extraHeaders) {
            this.extraHeaders = extraHeaders;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setBackUpUrlRetryCount(int backUpUrlRetryCount) {
            this.backUpUrlRetryCount = backUpUrlRetryCount;
            return this;
        }

        public Builder setForce(boolean force) {
            this.force = force;
            return this;
        }

        public Builder setMaxProgressCount(int maxProgressCount) {
            this.maxProgressCount = maxProgressCount;
            return this;
        }

        public Builder setMinProgressTimeMsGap(int minProgressTimeMsGap) {
            this.minProgressTimeMsGap = minProgressTimeMsGap;
            return this;
        }

        public Builder setBackUpUrls(List<String> backUpUrls) {
            this.backUpUrls = backUpUrls;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setNeedHttpsDegrade(boolean needHttpsDegrade) {
            this.needHttpsDegrade = needHttpsDegrade;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder setAutoResumed(boolean autoResumed) {
            this.autoResumed = autoResumed;
            return this;
        }

        public Builder setShowNotificationForAutoResumed(boolean showNotificationForAutoResumed) {
            this.showNotificationForAutoResumed = showNotificationForAutoResumed;
            return this;
        }

        public Builder setNeedDefaultBackup(boolean needDefaultBackup) {
            this.needDefaultBackup = needDefaultBackup;
            return this;
        }

        public Builder setReuseConnection(boolean reuseConnection) {
            this.reuseConnection = reuseConnection;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setNeedRetryDelay(boolean needRetryDelay) {
            this.needRetryDelay = needRetryDelay;
            return this;
        }

        public Builder setRetryDelayTimeArray(String retryDelayTimeArray) {
            this.retryDelayTimeArray = retryDelayTimeArray;
            return this;
        }

        public Builder setDeleteCacheIfCheckFailed(boolean deleteCacheIfCheckFailed) {
            this.deleteCacheIfCheckFailed = deleteCacheIfCheckFailed;
            return this;
        }

        public Builder setHeadConnection(boolean headConnection) {
            this.headConnection = headConnection;
            return this;
        }

        public Builder setThreadMode(ThreadMode threadMode) {
            this.threadMode = threadMode;
            return this;
        }

        public Builder setNeedChunkDowngrade(boolean needChunkDowngrade) {
            this.needChunkDowngrade = needChunkDowngrade;
            return this;
        }

        public Builder setIndependentProcess(boolean independentProcess) {
            this.independentProcess = independentProcess;
            return this;
        }

        public Builder setDownloadSettingJson(JSONObject downloadSettingJson) {
            this.downloadSettingJson = downloadSettingJson;
            return this;
        }

        public Builder setTempPath(String tempPath) {
            this.tempPath = tempPath;
            return this;
        }

        public Builder setMaxBytes(int maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        public Builder setNeedProgress(boolean needProgress) {
            this.needProgress = needProgress;
            return this;
        }

        public DownloadInfo build() {
            return new DownloadInfo(this);
        }
    }
}
