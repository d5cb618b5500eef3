package com.daltedex.business;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.base.BBaseHostConfig;
import com.daltedex.business.func.apptracer.AppTracerManager;
import com.daltedex.business.func.carrack.CarrackManager;
import com.daltedex.business.func.dmp.DmpManager;
import com.daltedex.business.func.ezalter.EzalterManager;
import com.daltedex.business.func.luckwind.LuckWindManager;
import com.daltedex.business.func.material.enter.EnterMaterial;
import com.daltedex.business.func.material.exit.ExitMaterial;
import com.daltedex.business.func.noah.eden.Activator;
import com.daltedex.business.func.noah.eden.TokenProvider;
import com.daltedex.business.func.noah.usage.UsageManager;
import com.daltedex.business.func.ttapplog.TTAppLogManager;
import com.daltedex.business.func.umeng.UmengManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The business base's facade: the app, its account and host config, the token and channel, logging,
 * and the managers that each Impl registers through {@link Ext}.
 */
public final class bbase {
    private static final String TAG = "bbase";

    private static Application sApp;
    private static boolean sDebug;
    private static AccountConfig sAccount;
    private static final BBaseHostConfig sHostConfig = new BBaseHostConfig();
    private static final WebView sWebView = new WebView();
    private static final Material sMaterial = new Material();
    private static final GdprV2 sGdprV2 = new GdprV2();
    private static volatile BBaseInitStatus sInitStatus = BBaseInitStatus.NONE;
    private static final List<OnBBaseInitOKCallBack> sInitCallBacks = new ArrayList<>();

    private static UsageManager sUsage;
    private static CarrackManager sCarrack;
    private static EzalterManager sEzalter;
    private static DmpManager sDmp;
    private static LuckWindManager sLuckWind;
    private static AppTracerManager sTracer;
    private static UmengManager sUmeng;
    private static TTAppLogManager sTtAppLog;

    private bbase() {
    }

    public static Application app() {
        return sApp;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static String getToken() {
        return TokenProvider.getToken(sApp);
    }

    public static String getChannelCode() {
        String channel = account().getChannel();
        return channel == null ? "" : channel;
    }

    public static String getRecommendChannelCode() {
        String channel = account().getRecommendChannel();
        return channel == null ? getChannelCode() : channel;
    }

    public static AccountConfig account() {
        if (sAccount == null) {
            sAccount = sApp == null ? new AccountConfig() : AccountConfig.load(sApp);
        }
        return sAccount;
    }

    public static BBaseHostConfig ibc() {
        return sHostConfig;
    }

    public static BBaseInitStatus initStatus() {
        return sInitStatus;
    }

    public static UsageManager usage() {
        return sUsage;
    }

    public static CarrackManager carrack() {
        return sCarrack;
    }

    public static AppTracerManager tracer() {
        return sTracer;
    }

    public static UmengManager umeng() {
        return sUmeng;
    }

    public static EzalterManager ezalter() {
        return sEzalter;
    }

    public static DmpManager dmp() {
        return sDmp;
    }

    public static LuckWindManager luckWind() {
        return sLuckWind;
    }

    public static TTAppLogManager ttAppLog() {
        return sTtAppLog;
    }

    public static Material material() {
        return sMaterial;
    }

    public static WebView webview() {
        return sWebView;
    }

    public static GdprV2 gdprV2() {
        return sGdprV2;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logv(String tag, String msg) {
        if (sDebug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void logs(String msg) {
        log(TAG, msg);
    }

    public static void logw(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void loge(String msg) {
        loge(TAG, msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public enum BBaseInitStatus {
        NONE, INITIALIZING, COMPLETE
    }

    public interface OnBBaseInitOKCallBack {
        void initSuccess();

        void initFail();
    }

    /** The popup materials shown when the app is entered and left. */
    public static final class Material {
        public EnterMaterial enter() {
            return EnterMaterial.getInstance();
        }

        public ExitMaterial exit() {
            return ExitMaterial.getInstance();
        }
    }

    /** Opens a web page. */
    public static final class WebView {
        public void open(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sApp.startActivity(intent);
        }
    }

    /** The user's consent to data collection; collection is on unless the host turns it off. */
    public static final class GdprV2 {
        private volatile boolean usageCollectEnabled = true;

        public boolean isUsageCollectEnabled() {
            return usageCollectEnabled;
        }

        public void setUsageCollectEnabled(boolean enabled) {
            usageCollectEnabled = enabled;
        }
    }

    /** What the Impls and the start use to set the facade up. */
    public static final class Ext {
        private Ext() {
        }

        public static void setApp(Application app) {
            sApp = app;
        }

        public static void setUsageManager(UsageManager manager) {
            sUsage = manager;
        }

        public static void setCarrackManager(CarrackManager manager) {
            sCarrack = manager;
        }

        public static void setEzalterManager(EzalterManager manager) {
            sEzalter = manager;
        }

        public static void setDmpManager(DmpManager manager) {
            sDmp = manager;
        }

        public static void setLuckWindManager(LuckWindManager manager) {
            sLuckWind = manager;
        }

        public static void setAppTracerManager(AppTracerManager manager) {
            sTracer = manager;
        }

        public static void setUmengManager(UmengManager manager) {
            sUmeng = manager;
        }

        public static void setTtAppLogManager(TTAppLogManager manager) {
            sTtAppLog = manager;
        }

        public static void setCurBBaseInitStatus(BBaseInitStatus status) {
            sInitStatus = status;
            if (status == BBaseInitStatus.COMPLETE) {
                OnBBaseInitOKCallBack[] waiting;
                synchronized (sInitCallBacks) {
                    waiting = sInitCallBacks.toArray(new OnBBaseInitOKCallBack[0]);
                    sInitCallBacks.clear();
                }
                boolean hasToken = TokenProvider.checkToken(sApp);
                for (OnBBaseInitOKCallBack callBack : waiting) {
                    if (hasToken) {
                        callBack.initSuccess();
                    } else {
                        callBack.initFail();
                    }
                }
            }
        }

        /** Tells the callback once the activation is complete, starting it if it hasn't run. */
        public static void initBBaseWidgets(OnBBaseInitOKCallBack callBack) {
            if (sInitStatus == BBaseInitStatus.COMPLETE) {
                if (TokenProvider.checkToken(sApp)) {
                    callBack.initSuccess();
                } else {
                    callBack.initFail();
                }
                return;
            }
            synchronized (sInitCallBacks) {
                sInitCallBacks.add(callBack);
            }
            startActivation();
        }

        static void startActivation() {
            if (sInitStatus == BBaseInitStatus.NONE) {
                sInitStatus = BBaseInitStatus.INITIALIZING;
                Activator.getInstance(sApp).activate();
            }
        }
    }
}
