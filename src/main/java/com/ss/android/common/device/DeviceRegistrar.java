package com.ss.android.common.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkUtils;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.common.applog.AppLogCommonParams;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DeviceRegistrar {

    private static final long FREQ_NORMAL = 21600000L;     // 6h
    private static final long FREQ_NO_POLICY = 43200000L;  // 12h
    private static final long FREQ_EXCEPTION = 180000L;    // 3min
    private static final long FREQ_FIRST_TIMES = 30000L;   // 30s

    // default timeout, 1.5s
    private static final long WAIT_DEF_TIMEOUT = 1500L;

    // timeout when sending register request, 4s
    private static final long WAIT_TIMEOUT_SENDING = 4000L;

    private static final Object sSyncLock = new Object();

    private static volatile boolean sSending = false;

    private static volatile boolean sSyncDone = false;

    private static final ThreadLocal<Boolean> sReentrantGuard = new ThreadLocal<>();

    private final Context mContext;

    private final SharedPreferences mPrefs;

    private final Object mWaitLock = new Object();

    private boolean mStopped;

    private int mSavedVersion;

    private long mLastSyncTime;

    private long mLastResetTime;

    private long mLastSendTime;

    private long mLastLogTime;

    private JSONObject mHeaderJson;

    private String mClientId;

    private String mDeviceId;

    private String mUserId;

    private String mAndroidId;

    private String mUuid;

    private RegisterThread mRegisterThread;

    private static final Map<String, Object> sCustomParams = new HashMap<>();

    private static volatile String sUserUniqueId;

    private static List<WeakReference<ClientIdProvider.Listener>> sListeners = new ArrayList<>();

    public DeviceRegistrar(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(StringFog.decrypt(""), 0);
    }

    public static void addCustomParams(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return;
        }

        synchronized (sCustomParams) {
            sCustomParams.putAll(params);
        }
    }

    public static void setUserUniqueId(String uid) {
        if (com.bytedance.common.utility.e.a(uid)) {
            return;
        }

        if (uid.equals(sUserUniqueId)) {
            return;
        }

        sUserUniqueId = uid;
    }

    public static String getUserUniqueId() {
        return sUserUniqueId;
    }

    private static String loadDeviceId(Context context, boolean needDegrade) {
        String deviceId = null;

        try {
            deviceId = Settings.Secure.getString(
                    context.getContentResolver(), StringFog.decrypt(""));
        } catch (Exception exp) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + exp);
        }

        // A missing, known fake or too short ANDROID_ID is treated as invalid.
        try {
            if (deviceId == null ||
                    deviceId.equals(StringFog.decrypt("")) ||
                    deviceId.length() < 13) {

                SharedPreferences sp = context.getSharedPreferences(
                        StringFog.decrypt(""), 0);
                String savedId = sp.getString(StringFog.decrypt(""), null);
                if (!isValidId(savedId)) {
                    // We generate a 64bits random device id when there's no
                    // valid saved id.
                    SecureRandom random = new SecureRandom();
                    String newId = (new BigInteger(64, random)).toString(16);
                    if (newId.charAt(0) == '-') {
                        newId = newId.substring(1);
                    }
                    // pad with 'F' to 13 chars
                    int pad = 13 - newId.length();
                    if (pad > 0) {
                        StringBuilder sb = new StringBuilder();
                        while (pad > 0) {
                            sb.append('F');
                            --pad;
                        }
                        sb.append(newId);
                        newId = sb.toString();
                    }

                    if (needDegrade) {
                        String fromFile = syncExternalFile(StringFog.decrypt(""), newId);
                        if (isValidId(fromFile)) {
                            newId = fromFile;
                        }
                    }
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(StringFog.decrypt(""), newId);
                    editor.commit();
                    deviceId = newId;
                } else {
                    deviceId = savedId;
                }
            }
        } catch (Exception exp) {
            // keep the id loaded so far
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + exp);
        }

        return deviceId;
    }

    private static String syncExternalFile(String md5, String origId) {
        String state = Environment.getExternalStorageState();
        if (!StringFog.decrypt("").equals(state)) {
            // no external storage
            return origId;
        }

        String dirname = Environment.getExternalStorageDirectory().getPath()
                + StringFog.decrypt("");
        String filename = dirname + StringFog.decrypt("") + md5;

        FileLock lock = null;
        File f = null;
        RandomAccessFile raf = null;
        try {
            f = new File(dirname);
            if (!f.exists()) {
                if (!f.mkdirs()) {
                    return origId;
                }
            }
            f = new File(filename);
            raf = new RandomAccessFile(f, StringFog.decrypt(""));
            lock = raf.getChannel().lock();

            String readId = null;
            if (f.isFile()) {
                byte[] bytes = new byte[129];
                int nread = raf.read(bytes, 0, 129);
                if (nread > 0 && nread < 129) {
                    readId = new String(bytes, 0, nread, StringFog.decrypt(""));
                    if (isValidId(readId)) {
                        return readId;
                    }
                }
            }

            byte[] origBytes = origId.getBytes(StringFog.decrypt(""));
            raf.setLength(0);
            raf.write(origBytes);
            return origId;
        } catch (Exception exp) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + exp);
        } finally {
            try {
                if (lock != null) lock.release();
            } catch (Exception exp) { }

            try {
                if (raf != null) raf.close();
            } catch (Exception exp) { }
        }
        return origId;
    }

    private static boolean isValidId(String id) {
        if (id == null) {
            return false;
        }
        int len = id.length();
        if (len < 13 || len > 128) {
            return false;
        }
        for (int i = 0; i < len; ++i) {
            char c = id.charAt(i);
            if (!((c >= '0' && c <= '9')
                    || (c >= 'a' && c <= 'f')
                    || (c >= 'A' && c <= 'F')
                    || (c == '-'))) {
                return false;
            }
        }
        return true;
    }

    private static String getSavedClientId(Context context) {
        try {
            String md5 = StringFog.decrypt("");
            SharedPreferences sp = context.getSharedPreferences(
                    StringFog.decrypt(""), 0);
            String id = sp.getString(md5, null);
            if (!isValidId(id)) {
                String uuidStr = UUID.randomUUID().toString();
                String tmp = syncExternalFile(StringFog.decrypt(""), uuidStr);
                if (isValidId(tmp)) {
                    uuidStr = tmp;
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(md5, uuidStr);
                editor.commit();

                return uuidStr;
            }
            return id;
        } catch (Exception exp) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("")
                            + exp);
        }
        return "";
    }

    public String getAndroidId() {
        if (com.bytedance.common.utility.e.a(mAndroidId)) {
            mAndroidId = loadDeviceId(mContext, true);
        }
        return mAndroidId;
    }

    public String getUuid() {
        if (com.bytedance.common.utility.e.a(mUuid)) {
            mUuid = getSavedClientId(mContext);
        }
        return mUuid;
    }

    public String getClientId() {
        return readClientId(mPrefs);
    }

    private String readClientId(SharedPreferences sp) {
        if (sp == null && !TextUtils.isEmpty(mClientId)) {
            return mClientId;
        }

        try {
            String id = null;
            if (sp != null) {
                id = sp.getString(StringFog.decrypt(""), "");
            }
            if (!com.bytedance.common.utility.e.a(id)) {
                if ((com.bytedance.common.utility.e.a(id, mClientId))) {
                    return mClientId;
                }
            }
            mClientId = id;

            return mClientId;
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return null;
    }

    public String getUserId() {
        if (com.bytedance.common.utility.e.a(mUserId)) {
            mUserId = mPrefs.getString(StringFog.decrypt(""), "");
        }
        return mUserId;
    }

    public String getDeviceId() {
        if (com.bytedance.common.utility.e.a(mDeviceId)) {
            mDeviceId = mPrefs.getString(StringFog.decrypt(""), "");
        }
        return mDeviceId;
    }

    public void startRegistration() {
        mHeaderJson = new JSONObject();
        if (!DeviceInfoCollector.fillDeviceParams(mContext, mHeaderJson)) {
            if (Logger.debug()) {
                throw new RuntimeException(StringFog.decrypt(""));
            }
        }

        mRegisterThread = new RegisterThread();
        mRegisterThread.start();
    }

    public void stopRegistration() {
        if (mRegisterThread == null) {
            return;
        }
        mRegisterThread.sendRegistration();
    }

    private class RegisterThread extends Thread {

        int mRetryCount = 0;

        RegisterThread() {
            super(StringFog.decrypt(""));
        }

        @Override
        public void run() {
            super.run();

            final String oldClientId = mHeaderJson.optString(StringFog.decrypt(""), null);

            notifyListeners(!com.bytedance.common.utility.e.a(oldClientId));
            loadState();

            long freq = FREQ_NORMAL;
            long payloadFreq = FREQ_NORMAL;
            while (!mStopped) {
                // work out how long to wait before the next registration request
                long now = System.currentTimeMillis();
                final boolean sameAppVersion =
                        (mSavedVersion == DeviceInfoCollector.getVersionCode());
                freq = (ServiceLocator.isPolicyEnabled()
                        || mLastResetTime >= 0
                        || !sameAppVersion) ? FREQ_NORMAL :
                        FREQ_NO_POLICY;
                payloadFreq = sameAppVersion ? FREQ_EXCEPTION : 60000L;
                if (needsQuickRetry()) {
                    payloadFreq = FREQ_FIRST_TIMES;
                }

                final long elapseTime = Math.max(freq - (now - mLastSyncTime),
                        payloadFreq - (now - mLastSendTime));
                if (Logger.debug()) {
                    if (elapseTime >= 0) {
                        now += elapseTime;
                    }

                    Logger.d(StringFog.decrypt(""),
                            StringFog.decrypt("")
                                    + DateFormat.getDateTimeInstance().format(new Date(now)));
                }

                synchronized (mWaitLock) {
                    if (elapseTime > 0 && !mStopped) {
                        try {
                            mWaitLock.wait(elapseTime);
                        } catch (InterruptedException exc) {
                            exc.printStackTrace();
                        }
                    }
                    if (mStopped) {
                        break;
                    }
                }
                sendRegistration();
            }

            if (Logger.debug()) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
        }

        private void sendRegistration() {
            if (sSending) {
                return;
            }

            try {
                mLastSendTime = System.currentTimeMillis();
                if (!NetworkUtils.b(mContext)) {
                    return;
                }
                String androidId = DeviceInfoCollector.getCachedValue(mContext);
                if (!com.bytedance.common.utility.e.a(androidId)) {
                    mHeaderJson.put(StringFog.decrypt(""), androidId);
                }

                JSONObject jsonObject = new JSONObject(new JSONTokener(mHeaderJson.toString()));

                try {
                    JSONObject customJsonObject = jsonObject.optJSONObject(StringFog.decrypt(""));
                    if (customJsonObject == null) {
                        customJsonObject = new JSONObject();
                    }

                    Map<String, Object> copy;
                    copy = new HashMap<>();
                    synchronized (sCustomParams) {
                        copy.putAll(sCustomParams);
                    }

                    Iterator<String> iterator = copy.keySet().iterator();
                    String tempKey;
                    while(iterator.hasNext()) {
                        tempKey = iterator.next();
                        if (!com.bytedance.common.utility.e.a(tempKey) && copy.get(tempKey) != null) {
                            customJsonObject.put(tempKey, copy.get(tempKey));
                        }
                    }

                    jsonObject.put(StringFog.decrypt(""), customJsonObject);

                    String oldUid = jsonObject.optString(StringFog.decrypt(""), null);
                    String clientId = jsonObject.optString(StringFog.decrypt(""), null);

                    if (!com.bytedance.common.utility.e.a(sUserUniqueId)) {
                        jsonObject.put(StringFog.decrypt(""), sUserUniqueId);
                    } else if (com.bytedance.common.utility.e.a(oldUid) && !com.bytedance.common.utility.e.a(clientId)) {
                        jsonObject.put(StringFog.decrypt(""), clientId);
                    }
                } catch (Throwable t) {
                }

                JSONObject body = new JSONObject();
                body.put(StringFog.decrypt(""), StringFog.decrypt(""));
                body.put(StringFog.decrypt(""), jsonObject);
                body.put(StringFog.decrypt(""), System.currentTimeMillis());
                sSending = true;
                sReentrantGuard.set(Boolean.TRUE);
                boolean failSendAttempt = !postPayload(body.toString());
                synchronized (sSyncLock) {
                    sSending = false;
                    try {
                        sSyncLock.notifyAll();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
                sSyncDone = true;
                sReentrantGuard.remove();

                if (failSendAttempt) {
                    String clientId = getClientId();
                    notifyListenersWithFlags(false,
                            com.bytedance.common.utility.e.a(clientId));
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        private boolean postPayload(String content) {
            try {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("") + content);

                byte[] data = content.getBytes(StringFog.decrypt(""));
                String url = ServiceLocator.getRegisterUrl();

                boolean isFastRetry;

                final long now = System.currentTimeMillis();
                final long elapsed = now - mLastLogTime;
                isFastRetry = elapsed < 10 * 60 * 1000;

                mLastLogTime = now;

                if (Logger.debug()) {
                    Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + url);
                }

                byte[] dataCopy = (byte[]) data.clone();
                String result;
                if (isLogEnabled()) {
                    try {
                        result = AppLogCommonParams.
                                sendEncryptLog(url, dataCopy, mContext, isFastRetry);
                    } catch (RuntimeException e) {
                        result = NetworkClient.getDefault().post(url, data, true,
                                StringFog.decrypt(""),
                                false);
                    }
                } else {
                    result = NetworkClient.getDefault().post(url, data, true,
                            StringFog.decrypt(""), false);
                }

                if (result == null || result.length() == 0) {
                    return false;
                }

                Logger.v(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + result);
                JSONObject response = new JSONObject(result);
                handleResponse(response);

                return true;
            } catch (Exception exc) {
                exc.printStackTrace();
                return false;
            }
        }

        private void handleResponse(JSONObject data) {
            if (data == null) {
                return;
            }

            mSavedVersion = DeviceInfoCollector.getVersionCode();
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putInt(StringFog.decrypt(""), mSavedVersion);

            String oldDeviceId = mDeviceId;
            String oldClientId = getClientId();
            boolean isOldClientIdEmpty = com.bytedance.common.utility.e.a(oldClientId);

            String newDeviceId = data.optString(StringFog.decrypt(""), null);
            String newInstall = data.optString(StringFog.decrypt(""), null);
            String newUserId = data.optString(StringFog.decrypt(""), null);

            boolean isBadClientId = AppLogCommonParams.isBadId(newInstall);
            boolean isBadDeviceId = AppLogCommonParams.isBadId(newDeviceId);

            boolean hasChange = false;

            if (!isBadClientId && !isBadDeviceId) {
                mLastSyncTime = System.currentTimeMillis();
                editor.putLong(StringFog.decrypt(""), mLastSyncTime);
            }

            if (isBadClientId) {
                Bundle bundle = new Bundle();
                bundle.putString(StringFog.decrypt(""), data.toString());
                notifyEvent(StringFog.decrypt(""), bundle);
            }

            if (!isBadDeviceId) {
                if (!newDeviceId.equals(mDeviceId)) {
                    hasChange = true;
                    mDeviceId = newDeviceId;
                    if (!com.bytedance.common.utility.e.a(oldDeviceId)) {
                        try {
                            JSONObject param = new JSONObject();
                            param.put(StringFog.decrypt(""), oldDeviceId);
                            param.put(StringFog.decrypt(""), newDeviceId);
                            sendEvent(null, StringFog.decrypt(""), StringFog.decrypt(""),
                                    null, 0, 0, param);
                        } catch (Exception exc) {
                            // ignored
                        }
                    }
                }
            }

            if (!isBadDeviceId && !newInstall.equals(oldClientId)) {
                hasChange = true;
                if (!com.bytedance.common.utility.e.a(oldClientId)) {
                    try {
                        String dInstall = getAndroidId();
                        String dUntall = getUuid();
                        JSONObject param = new JSONObject();
                        param.put(StringFog.decrypt(""), oldClientId);
                        param.put(StringFog.decrypt(""), newInstall);
                        param.put(StringFog.decrypt(""), dInstall);
                        param.put(StringFog.decrypt(""), dUntall);
                        sendEvent(null, StringFog.decrypt(""), StringFog.decrypt(""), null, 0, 0, param);
                    } catch (Exception exc) {
                        // ignored
                    }
                }
            }

            if (!com.bytedance.common.utility.e.a(newUserId)
                    && !newUserId.equalsIgnoreCase(StringFog.decrypt(""))
                    && !newUserId.equalsIgnoreCase(StringFog.decrypt(""))) {
                if (!newUserId.equals(mUserId)) {
                    hasChange = true;
                    mUserId = newUserId;
                }
            }

            if (hasChange) {
                try {
                    mHeaderJson.put(StringFog.decrypt(""), mDeviceId);
                    mHeaderJson.put(StringFog.decrypt(""), newInstall);
                    mHeaderJson.put(StringFog.decrypt(""), mUserId);

                    editor.putString(StringFog.decrypt(""), mDeviceId);
                    editor.putString(StringFog.decrypt(""), newInstall);
                    editor.putString(StringFog.decrypt(""), mUserId);
                } catch (Exception exc) {
                    // ignored
                }
            }

            editor.commit();
            if (hasChange) {
                saveAndNotifyIds();
            }

            notifyListenersWithFlags(true, isOldClientIdEmpty);
        }

        private boolean needsQuickRetry() {
            boolean result = (mRetryCount < 2 &&
                    (AppLogCommonParams.isBadId(getClientId()) ||
                            AppLogCommonParams.isBadId(getDeviceId())));
            mRetryCount++;
            return result;
        }
    }

    private void notifyEvent(String event, Bundle params) {
        ClientIdProvider.EventSink sink = ServiceLocator.getEventSink();
        if (sink != null) {
            sink.onBundleEvent(event, params);
        }
    }

    private void sendEvent(final Context context, final String category,
                           final String action, final String label, final long value,
                           final long extValue, final JSONObject extJson) {
        ClientIdProvider.EventSink sink = ServiceLocator.getEventSink();
        if (sink != null) {
            sink.onEvent(context, category, action, label, value, extValue, extJson);
        }
    }

    private void loadState() {
        long now = System.currentTimeMillis();
        mSavedVersion = mPrefs.getInt(
                StringFog.decrypt(""), 0);
        if (mSavedVersion == DeviceInfoCollector.getVersionCode()) {
            mLastSyncTime = mPrefs.getLong(
                    StringFog.decrypt(""), 0);
            if (mLastSyncTime > now) {
                mLastSyncTime = now;
            }
        }
        mDeviceId = mPrefs.getString(StringFog.decrypt(""), "");
    }

    public void markResetTime() {
        mLastResetTime = System.currentTimeMillis();
    }

    public void stop() {
        synchronized (mWaitLock) {
            mStopped = true;
            mWaitLock.notifyAll();
        }
    }

    private void notifyListeners(boolean hasOldClientId) {
        WeakReference<ClientIdProvider.Listener> weak;
        ClientIdProvider.Listener listener;
        for (Iterator<WeakReference<ClientIdProvider.Listener>> iter = sListeners.iterator();
             iter.hasNext(); ) {
            weak = iter.next();
            if (weak == null) {
                iter.remove();
                continue;
            }
            listener = weak.get();
            if (listener == null) {
                iter.remove();
                continue;
            }

            try {
                listener.onIdLoaded(hasOldClientId);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    private void notifyListenersWithFlags(boolean success, boolean noOldClientId) {
        WeakReference<ClientIdProvider.Listener> weak;
        ClientIdProvider.Listener listener;
        for (Iterator<WeakReference<ClientIdProvider.Listener>> iter = sListeners.iterator();
             iter.hasNext(); ) {
            weak = iter.next();
            if (weak == null) {
                iter.remove();
                continue;
            }
            listener = weak.get();
            if (listener == null) {
                iter.remove();
                continue;
            }

            try {
                listener.onRegisterFinished(success, noOldClientId);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    public static void addListener(ClientIdProvider.Listener listener) {
        if (listener == null) {
            return;
        }

        sListeners.add(new WeakReference<>(listener));
    }

    private boolean isLogEnabled() {
        return ServiceLocator.isLogEnabled();
    }

    private void saveAndNotifyIds() {
        DeviceInfoCollector.putExtra(StringFog.decrypt(""), mDeviceId);
        DeviceInfoCollector.putExtra(StringFog.decrypt(""), getClientId());
        DeviceInfoCollector.putExtra(StringFog.decrypt(""), mUserId);
        WeakReference<ClientIdProvider.Listener> weak;
        ClientIdProvider.Listener listener;
        for (Iterator<WeakReference<ClientIdProvider.Listener>> iter = sListeners.iterator();
             iter.hasNext(); ) {
            weak = iter.next();
            if (weak == null) {
                iter.remove();
                continue;
            }
            listener = weak.get();
            if (listener == null) {
                iter.remove();
                continue;
            }

            try {
                listener.onIdsChanged(getClientId(), mDeviceId, mUserId);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    public static void waitForRegistration(Context context) {
        if (sReentrantGuard.get() != null) {
            return;
        }

        String clientId = getSavedClientId0(context);
        if (!com.bytedance.common.utility.e.a(clientId)) {
            return;
        }
        synchronized (sSyncLock) {
            if (sSyncDone) {
                return;
            }
            long timeout = WAIT_DEF_TIMEOUT;
            if (sSending) {
                timeout = WAIT_TIMEOUT_SENDING;
            }
            try {
                sSyncLock.wait(timeout);
            } catch (Exception ex) {
                // do nothing.
            }
            sSyncDone = true;
        }
    }

    private static String getSavedClientId0(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(
                StringFog.decrypt(""), 0);
        String cached = sp.getString(StringFog.decrypt(""), "");
        return cached;
    }

    public void wakeRegistrationThread() {
        synchronized (mWaitLock) {
            mWaitLock.notify();
        }
    }
}
