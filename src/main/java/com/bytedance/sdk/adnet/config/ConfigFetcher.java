package com.bytedance.sdk.adnet.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.AdNetManager;
import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.RetryPolicy;
import com.bytedance.sdk.adnet.dns.DnsDegradeManager;
import com.bytedance.sdk.adnet.dns.UrlProcessor;
import com.bytedance.sdk.adnet.request.JsonRequest;
import com.bytedance.sdk.adnet.utils.Logger2;
import com.bytedance.sdk.adnet.utils.MainHandler;
import com.bytedance.sdk.adnet.utils.NetUtils2;
import com.bytedance.sdk.adnet.utils.PlatformUtils;
import com.bytedance.sdk.adnet.utils.UrlParams;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigFetcher implements UrlProcessor, MainHandler.MessageCallback {

    private static ConfigFetcher instance;
    private final Context context;
    private final boolean localMode;    // 是否主进程
    private boolean firstRun = true;          // 首次运行标志
    private boolean requestPending = false;       // 是否已发起网络请求等待响应
    private long lastFetchTime = 0;         // 上次请求更新配置的时间
    private long lastAttemptTime = 0;       // 上次尝试更新配置的时间

    private AtomicBoolean fetching = new AtomicBoolean(false); // 是否正在更新配置

    private volatile boolean started = false; // 是否已经从本地加载过状态

    final MainHandler handler;  // 用于主线程回调
    private volatile boolean testMode = false;


    public static ConfigFetcher getInstance(Context context) {
        synchronized (ConfigFetcher.class) {
            if (instance == null) {
                boolean localMode = PlatformUtils.isMainProcess(context);
                instance = new ConfigFetcher(context.getApplicationContext(), localMode);
                AdNetManager.setConfigFetcher(instance);
            }
            return instance;
        }
    }

    /**
     * 构造函数
     *
     * @param context  context
     * @param isMainProcess 是否是主进程
     */
    private ConfigFetcher(Context context, boolean isMainProcess) {
        this.handler = new MainHandler(Looper.getMainLooper(), this);
        this.context = context;
        this.localMode = isMainProcess;
    }

    public void fetch() {
        fetchConfig(false);
    }

    /**
     * @param isResume 为true时使用较短的更新间隔
     */
    public synchronized void fetchConfig(boolean isResume) {
        if (localMode) {                // 在主进程中按间隔请求配置
            scheduleFetch(isResume);

        } else {                        // 在非主进程中异步同步
            if (lastFetchTime <= 0)
                try {
                    new Thread(StringFog.decrypt("")) {
                        public void run() {
                            syncIfDue();
                        }
                    }.start();
                } catch (Throwable e) {
                }
        }
    }

    public static void onNetworkChanged(Context context) {
        ConfigFetcher instance = ConfigFetcher.instance;
        if (instance != null) {
            if (PlatformUtils.isMainProcess(context)) { // 在主进程中，检查更新配置
                instance.fetchConfig(true);
            } else {
                instance.fetch();
            }
        }
    }


    // 获取并应用配置，最多一小时同步一次。
    synchronized void syncIfDue() {
        if (System.currentTimeMillis() - lastFetchTime > 3600 * 1000) {
            lastFetchTime = System.currentTimeMillis();
            try {
                if (DnsDegradeManager.getInstance().getProvider() != null) {
                    DnsDegradeManager.getInstance().getProvider().syncConfig();
                }
            } catch (Exception e) {
            }
        }
    }


    private void scheduleFetch(boolean isResume) {
        // 仅在没有网络请求的等待回调的情况下，才会发起网络请求更新配置
        if (requestPending) {
            return;
        }
        if (firstRun) { // 首次调用时重置时间
            firstRun = false;
            lastFetchTime = 0;
            lastAttemptTime = 0;
        }
        long checkInterval = isResume ? 3 * 3600 * 1000 : 12 * 3600 * 1000;
        long currentTime = System.currentTimeMillis();

        // 同步间隔超过checkInterval，且两次同步间隔超过2分钟时才会请求
        if (currentTime - lastFetchTime > checkInterval
                && currentTime - lastAttemptTime > 2 * 60 * 1000) {
            boolean connected = NetUtils2.isNetworkAvailable(context);
            if (!started || connected) { //未加载过本地配置或有网络时，请求网络更新配置
                startFetch(connected);
            }
        }
    }


    //开始异步fetchConfig
    public boolean startFetch(final boolean isResume) {

        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("")
                        + fetching.get());
        if (fetching.compareAndSet(false, true) == false) {
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }

        if (isResume) {
            lastAttemptTime = System.currentTimeMillis();
        }
        new Thread(StringFog.decrypt("")) {
            public void run() {
                doFetch(isResume);
            }
        }.start();
        return true;
    }


    // 在主线程中处理更新结果
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:       // 更新成功
                requestPending = false;
                lastFetchTime = System.currentTimeMillis();          // 仅更新成功的时候才会更新lastFetchTime
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt(""));

                if(firstRun){
                    fetch();
                }
                fetching.set(false);
                break;
            case 102:       // 更新失败
                requestPending = false;
                if(firstRun){
                    fetch();
                }
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                fetching.set(false);
                break;

            default:
        }
    }


    public synchronized void loadLastFetchTime() {
        if (started == false) {  // 只加载一次状态
            started = true;
            SharedPreferences sp = context.getSharedPreferences(
                    StringFog.decrypt(""), Context.MODE_PRIVATE);
            long time = sp.getLong(StringFog.decrypt(""), 0);
            long currentTime = System.currentTimeMillis();
            if (time > currentTime) {
                time = currentTime;
            }
            lastFetchTime = time;  // 上次更新配置的时间

            if (DnsDegradeManager.getInstance().getProvider() != null) {
                DnsDegradeManager.getInstance().getProvider().loadConfig();
            }
        }
    }


    //仅在非主线程中才会先同步状态再处理
    @Override
    public String processUrl(String url) {
        if (TextUtils.isEmpty(url))
            return url;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                url = DnsDegradeManager.getInstance().rewriteUrl(url);
            } catch (Throwable e) {
            }
            return url;
        }
        try {
            if (localMode) {
                loadLastFetchTime();
            } else {
                syncIfDue();
            }
            url = DnsDegradeManager.getInstance().rewriteUrl(url);
        } catch (Throwable e) {
        }
        return url;
    }

    // 请求配置
    void doFetch(boolean isResume) {
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt(""));

        //确保已从本地加载状态
        loadLastFetchTime();
        requestPending = true;

        if (!isResume) {    // 参数为false时不发起请求，直接按失败处理
            handler.sendEmptyMessage(102);
            return;
        }
        try {
            tryFirstUrl();
        } catch (Exception e) {
            fetching.set(false);
        }
    }


    public String[] getConfigUrls() {
        String[] urls = AdNetManager.getStackProvider().getPermissions();
        if (urls == null || urls.length <= 0) {
            return new String[]{};
        }
        return urls;
    }


    private boolean handleResponse(Object response) throws Exception {

        JSONObject data = null;
        if (response instanceof String) { //解析配置
            String result = (String) response;
            if (TextUtils.isEmpty(result)) {
                return false;
            }
            data = new JSONObject(result);
            String ret = data.getString(StringFog.decrypt(""));
            if (!StringFog.decrypt("").equals(ret)) {
                return false;
            }
        } else if (response instanceof JSONObject) {
            data = (JSONObject) response;
        }
        if (data == null) {
            return false;
        }

        JSONObject cloudcfg = data.getJSONObject(StringFog.decrypt(""));
        synchronized (this) {
            SharedPreferences sp = context.getSharedPreferences(
                    StringFog.decrypt(""),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            long currentTime = System.currentTimeMillis();

            // 记录本次更新配置的时间
            edit.putLong(StringFog.decrypt(""), currentTime);
            edit.apply();
        }

        if (DnsDegradeManager.getInstance().getProvider() != null) {
            DnsDegradeManager.getInstance().getProvider()
                    .updateConfig(cloudcfg);
        }
        return true;
    }


    private boolean tryFirstUrl() {
        String[] urls = getConfigUrls();
        if (urls != null && urls.length != 0) {
            fetchFromUrl(0);
        }
        return false;
    }

    private void fetchFromUrl(final int index) {
        String[] urls = getConfigUrls();
        if (urls == null || urls.length <= index) {
            sendResult(102);
            return;
        }

        String url = urls[index];
        if (TextUtils.isEmpty(url)) {
            sendResult(102);
            return;
        }
        try {
            String config = buildRequestUrl(url);
            if (TextUtils.isEmpty(config)) {
                sendResult(102);
                return;
            }

            new JsonRequest(0, config,
                    new JSONObject(), new NetResponse.Listener<JSONObject>() {
                @Override
                public void onResponse(NetResponse<JSONObject> response) {
                    JSONObject result = response.result;
                    if (result == null) {       // 配置更新失败时，使用下一个的URL再次更新配置
                        fetchFromUrl(index + 1);
                        return;
                    }
                    String ret = null;
                    try {
                        ret = result.getString(StringFog.decrypt(""));
                    } catch (Exception e1) {
                    }
                    if (!StringFog.decrypt("").equals(ret)) {
                        fetchFromUrl(index + 1);
                        return;
                    }
                    try {
                        if (handleResponse(result)) {
                            sendResult(101);
                        } else {
                            fetchFromUrl(index + 1);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(NetResponse<JSONObject> response) {
                    fetchFromUrl(index + 1);
                }
            }).setRetryPolicy(new RetryPolicy().setTimeout(10* 1000).
                    setRetryCount(0)).build(AdNetManager.createRequestQueue(context));
        } catch (Throwable e) {
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }
    }

    private void sendResult(int what) {
        MainHandler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    private String buildRequestUrl(String configUrl) {
        if (TextUtils.isEmpty(configUrl)) {
            return null;
        }

        String url = StringFog.decrypt("") + configUrl
                + StringFog.decrypt("");
        Address addr = AdNetManager.getStackProvider().getLocation(context);
        final UrlParams UrlParams = new UrlParams(url);
        if (addr != null && addr.hasLatitude() && addr.hasLongitude()) {
            UrlParams.add(StringFog.decrypt(""), addr.getLatitude());
            UrlParams.add(StringFog.decrypt(""), addr.getLongitude());
            String locality = addr.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                UrlParams.add(StringFog.decrypt(""), Uri.encode(locality));
            }
        }
        if (testMode) {
            UrlParams.add(StringFog.decrypt(""), 1);
        }
        try {
            String abi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
            UrlParams.add(StringFog.decrypt(""), abi);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        UrlParams.add(StringFog.decrypt(""), AdNetManager.getStackProvider().getSdkType());
        UrlParams.add(StringFog.decrypt(""), AdNetManager.getStackProvider().getPlatformName());
        UrlParams.add(StringFog.decrypt(""), AdNetManager.getStackProvider().getChannel());
        UrlParams.add(StringFog.decrypt(""), AdNetManager.getStackProvider().getBuildCode());
        UrlParams.add(StringFog.decrypt(""), AdNetManager.getStackProvider().getUserAgent());
        return UrlParams.toString();
    }
}
