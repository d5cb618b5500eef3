package com.daltedex.business.func.noah.eden;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.config.SettingId;
import com.daltedex.business.utils.SharePreUtils;
import com.daltedex.business.utils.Utils;
import com.daltedex.eden.ActivateType;
import com.daltedex.eden.EdenActive;
import com.daltedex.eden.ITokenRequirer;
import com.daltedex.eden.UploadInBack;
import com.daltedex.tark.serverlocating.ServerLocator;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Activator {
    private static final long CHECK_PERIOD = 30 * 1000L;
    private static Activator sIns;

    private ActivateType mActivateType;

    private EdenAssist mEdenAssist;
    private IActivatorDelegate mDelegate;
    private Context mContext;
    private Timer mTimer;
    private Handler mHandler;
    private final ArrayList<OnTokenAvailable> mListeners = new ArrayList<>();
    private volatile boolean isActivating = false;
    private static boolean isActivateComplete = false;
    private long mStartActivateTime;

    private ITokenRequirer mITokenRequirer = new ITokenRequirer() {
        @Override
        public void onTokenAvailable(String token) {
            bbase.loge(StringFog.decrypt("") + token);
            activateFinished(token);
        }

        @Override
        public void onRecommendAvailable(String s) {
        }

        @Override
        public void onActivateResult(boolean b) {
            isActivateComplete = b;
            bbase.loge(StringFog.decrypt("") + b);
            bbase.Ext.setCurBBaseInitStatus(bbase.BBaseInitStatus.COMPLETE);
            if (b) {
                try {
                    ServerLocator.recordServerRegion(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public static synchronized Activator getInstance(Context context) {
        if (sIns == null) {
            sIns = new Activator(context);
        }
        return sIns;
    }

    public void setDelegate(IActivatorDelegate delegate) {
        mDelegate = delegate;
    }

    public void registerActivateListener(OnTokenAvailable listener) {
        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void unregisterActivateListener(OnTokenAvailable listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    private void notifyTokenAvailable(String token) {
        Object[] arr = null;
        synchronized (mListeners) {
            if (mListeners.size() > 0) {
                arr = mListeners.toArray();
            }
        }
        if (arr != null) {
            for (Object listener : arr) {
                ((OnTokenAvailable) listener).onTokenAvailable(token);
            }
        }
    }

    private Activator(Context context) {
        mContext = context.getApplicationContext();
        if (TokenProvider.isUpgrade(mContext)) {
            String oldToken = parseToken(bbase.ibc().getLoginToken());
            if (!TextUtils.isEmpty(oldToken)) {
                SharePreUtils.getInstance(mContext).setStringValue(SettingId.ACTIVATE_OLD_TOKEN, oldToken);
            } else {
                String activateToken = SharePreUtils.getInstance(mContext).getStringValue(SettingId.ACTIVATE_TOKEN);
                if (!TextUtils.isEmpty(activateToken)) {
                    SharePreUtils.getInstance().setStringValue(SettingId.ACTIVATE_OLD_TOKEN, activateToken);
                }
            }
            SharePreUtils.getInstance().setStringValue(SettingId.ACTIVATE_TOKEN, null);
        }
        init(mContext);
    }

    private void init(Context context) {
        HandlerThread handlerThread = new HandlerThread(StringFog.decrypt(""));
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        initEden(context);
    }

    private void initEden(final Context context) {
        mEdenAssist = new EdenAssist(context);
        EdenActive.initialize(mEdenAssist);
    }


    public void startTimerCheck() {
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    UploadInBack.getInstance().checkAndUpload(bbase.getToken(), false);
                }
            };
            mTimer.schedule(task, 15 * 1000L, CHECK_PERIOD);
        }
    }

    public String getActivateUUid() {
        if (mEdenAssist != null) {
            return mEdenAssist.getUUID();
        } else {
            return null;
        }
    }

    public EdenAssist getEdenAssist() {
        return mEdenAssist;
    }


    /**
     * check activate and request token.
     */
    public synchronized void activate() {
        if (isActivating) {
            bbase.loge(StringFog.decrypt(""));
            return;
        }
        isActivating = true;
        if (mDelegate != null) {
            mStartActivateTime = SystemClock.elapsedRealtime();
            bbase.loge(StringFog.decrypt(""));
            mDelegate.activate(new IActivatorDelegate.IActivateResult() {
                @Override
                public void onResult(String token) {
                    isActivating = false;
                    bbase.loge(StringFog.decrypt("") + token);
                    if (!TextUtils.isEmpty(token)) {
                        activateFinished(token);
                    }
                }
            });
        } else {
            mHandler.post(this::doActivate);
        }
    }


    private void doActivate() {
        mStartActivateTime = SystemClock.elapsedRealtime();
        bbase.loge(StringFog.decrypt(""));
        mActivateType = getActivateType();
        bbase.usage().recordNoFireBase(StringFog.decrypt(""), mActivateType.name());
        setupOldToken(mActivateType);
        EdenActive.activate(mActivateType, mContext);
        EdenActive.getActivateResult(mContext, mITokenRequirer);
        EdenActive.getToken(mContext, mITokenRequirer);
    }

    private void setupOldToken(ActivateType type) {
        if (type == ActivateType.NEW) return;
        String oldToken = SharePreUtils.getInstance(mContext).getStringValue(SettingId.ACTIVATE_OLD_TOKEN);
        EdenActive.setToken(StringFog.decrypt("") + oldToken, mContext);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run () {
            isActivating = false;
        }
    };

    private synchronized void activateFinished(String newToken) {
        mHandler.postDelayed(runnable, 3 * 1000);
        String token = parseToken(newToken);
        String oldToken = SharePreUtils.getInstance(mContext).getStringValue(SettingId.ACTIVATE_OLD_TOKEN);
        bbase.loge(StringFog.decrypt("") + newToken);
        bbase.loge(StringFog.decrypt("") + oldToken);
        Map<String, Object> data = new HashMap<>();
        data.put(StringFog.decrypt(""), token);
        data.put(StringFog.decrypt(""), oldToken);
        data.put(StringFog.decrypt(""), isActivateComplete);
        data.put(StringFog.decrypt(""), SystemClock.elapsedRealtime() - mStartActivateTime);
        data.put(StringFog.decrypt(""), mActivateType);
        data.put(StringFog.decrypt(""), ReinstallRecorder.INSTANCE.canWriteExternalStorage());
        if (!TextUtils.isEmpty(token) && !token.equals(oldToken)) {
            bbase.usage().recordNoFireBase(StringFog.decrypt(""), data);

            ReinstallRecorder.INSTANCE.onActivateSuccess(mActivateType.name());

            int versionCode = Utils.getVersionCode(mContext);
            bbase.loge(StringFog.decrypt(""), StringFog.decrypt("") + versionCode);
            SharePreUtils.getInstance(mContext).setIntValue(SettingId.LAST_ACTIVATE_VERSION, versionCode);
            SharePreUtils.getInstance(mContext).setStringValue(SettingId.ACTIVATE_TOKEN, token);
            SharePreUtils.getInstance(mContext).setStringValue(SettingId.ACTIVATE_OLD_TOKEN, token);
            SharePreUtils.getInstance(mContext).putLong(StringFog.decrypt(""), System.currentTimeMillis());
            notifyTokenAvailable(token);
        } else {
            bbase.usage().recordNoFireBase(StringFog.decrypt(""), data);
        }
    }

    public static synchronized void forceCheckUploadInBack() {
        UploadInBack.getInstance().checkAndUpload(bbase.getToken(), true);
    }

    private String parseToken(String token) {
        String newToken = "";
        if (TextUtils.isEmpty(token)) {
            return newToken;
        }
        newToken = token;
        String[] values = token.split(StringFog.decrypt(""));
        if (values != null) {
            for (String value : values) {
                if (value != null) {
                    String[] items = value.split(StringFog.decrypt(""));
                    if (items != null && items.length > 1) {
                        String key = items[0].trim();
                        String keyValue = items[1].trim();
                        if (StringFog.decrypt("").equals(key)) {
                            newToken = keyValue;
                            break;
                        }
                    }
                }
            }
        }
        newToken = newToken.replace(StringFog.decrypt(""), "");
        return newToken;
    }

    private ActivateType getActivateType() {
        String oldToken = SharePreUtils.getInstance(mContext).getStringValue(SettingId.ACTIVATE_OLD_TOKEN);
        if (TextUtils.isEmpty(oldToken)) {
            return ActivateType.NEW;
        } else {
            return ActivateType.UPGRADE;
        }
    }

    public void updateToken(String token) {
        String newToken = parseToken(token);
        if (!TextUtils.isEmpty(newToken) && !newToken.equals(TokenProvider.getToken(bbase.app()))) {
            SharePreUtils.getInstance(mContext).setIntValue(SettingId.LAST_ACTIVATE_VERSION, Utils.getVersionCode(mContext));
            SharePreUtils.getInstance(mContext).setStringValue(SettingId.ACTIVATE_TOKEN, newToken);
            SharePreUtils.getInstance(mContext).setStringValue(SettingId.ACTIVATE_OLD_TOKEN, newToken);
            mHandler.post(() -> {
                EdenActive.setToken(newToken, mContext);
                notifyTokenAvailable(newToken);
            });
        }
    }

    public boolean isActivating() {
        return isActivating;
    }

    public void setActivating(boolean activating) {
        isActivating = activating;
    }

    public static interface OnTokenAvailable {
        void onTokenAvailable(String token);
    }
}
