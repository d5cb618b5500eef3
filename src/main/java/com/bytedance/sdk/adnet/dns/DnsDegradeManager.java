package com.bytedance.sdk.adnet.dns;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.config.ConfigFetcher;
import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.utils.Logger2;
import com.bytedance.sdk.adnet.utils.NetUtils2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * dns配置降级
 */
public class DnsDegradeManager implements RequestListener {
    private static DnsDegradeManager instance;

    private Context context;
    private DnsConfigProvider provider;
    private long lastFetchTime = 0;
    private boolean initialized = false;

    //<----- config 配置 ----->
    private int configVersion = 0;
    private long configTimestamp = 19700101000L;

    //<----- 汇总 errorPaths 和 errorIps，做触发条件判断 ----->
    private int errorCount = 0;
    private HashMap<String, Integer> errorPaths = new HashMap<>();
    private HashMap<String, Integer> errorIps = new HashMap<>();

    //<----- 汇总 blockedPaths 和 blockedIps，做触发条件判断 ----->
    private int blockedCount = 0;
    private HashMap<String, Integer> blockedPaths = new HashMap<>();
    private HashMap<String, Integer> blockedIps = new HashMap<>();


    // dns自定义解析是否开启，默认开启
    private boolean enabled = true;

    // 自定义域名次数，如果失败那么取消使用ip，改为使用原始域名解析
    private Map<String, Integer> hijackCounts = new HashMap<>();

    private DnsDegradeManager() {
    }

    public static synchronized DnsDegradeManager getInstance() {
        if (instance == null) {
            instance = new DnsDegradeManager();
        }
        return instance;
    }

    public void clearHijackCounts() {
        hijackCounts.clear();
    }

    public synchronized void init(Context context, boolean enabled) {
        if (!initialized) {
            this.context = context;
            this.enabled = enabled;
            this.provider = new DnsConfigProvider(context, enabled);
            if (enabled) {
                loadConfig();
            }
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + enabled +
                    StringFog.decrypt("") + configVersion + StringFog.decrypt("") + configTimestamp);
            initialized = true;
        }

    }

    private void loadConfig() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        configVersion = sharedPreferences.getInt(StringFog.decrypt(""), 0);
        configTimestamp = sharedPreferences.getLong(StringFog.decrypt(""), 19700101000L);
    }

    public DnsConfig getConfig() {
        return provider != null ? provider.getConfig() : null;
    }

    public Map<String, String> getIpMap() {
        DnsConfig dnsConfig = getConfig();
        if (dnsConfig != null) {
            return dnsConfig.hostIpMap;
        }
        return null;
    }

    public DnsConfigProvider getProvider() {
        return provider;
    }

    public String rewriteUrl(String originUrl) {
        if (TextUtils.isEmpty(originUrl) || originUrl.contains(StringFog.decrypt("")) ||
                originUrl.contains(StringFog.decrypt("")) || originUrl.contains(StringFog.decrypt("")))
            return originUrl;
        URL url = null;
        String protocol = null;
        String host = null;
        try {
            url = new URL(originUrl);
            protocol = url.getProtocol();
            host = url.getHost();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        if (!TextUtils.isEmpty(protocol) && (StringFog.decrypt("").equals(protocol) || StringFog.decrypt("").equals(protocol)) && !TextUtils.isEmpty(host)) {
            if (isHijacked(host)) {
                Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + host);
                return originUrl;
            }
            Map<String, String> ipMap = getIpMap();
            if (ipMap != null && ipMap.containsKey(host)) {
                String ip = ipMap.get(host);
                if (TextUtils.isEmpty(ip)) {
                    return originUrl;
                }
                Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + originUrl);
                String oldHost = protocol + StringFog.decrypt("") + host;
                String newHost = protocol + StringFog.decrypt("") + ip;
                if (originUrl.startsWith(oldHost)) {
                    originUrl = originUrl.replaceFirst(oldHost, newHost);
                }
                Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + originUrl);
            } else {
                Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + host);
            }
        }
        return originUrl;
    }


    @Override
    public synchronized void onRequestSuccess(Request request, NetResponse netResponse) {
        if (request == null || netResponse == null) {
            return;
        }
        if (!enabled) return;
        if (!NetUtils2.isNetworkAvailable(context)) return;
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception ignored) {
        }
        if (url == null) {
            return;
        }
        String protocol = url.getProtocol();
        String domain = url.getHost();
        String path = url.getPath();
        String ipAddr = request.getIpAddrStr();
        int state = (int) netResponse.statusCode;
        if (!StringFog.decrypt("").equals(protocol) && !StringFog.decrypt("").equals(protocol)) {
            return;
        }
        if (TextUtils.isEmpty(ipAddr)) {
            return;
        }
        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + protocol + StringFog.decrypt("") + domain + StringFog.decrypt("") + ipAddr + StringFog.decrypt("") + state);
        DnsConfig dnsConfig = getConfig();

        // 配置更新
        if (dnsConfig != null && dnsConfig.configUpdateEnabled) {
            applyConfig(netResponse, domain);
        }
        if (dnsConfig == null)
            return;
        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + protocol + StringFog.decrypt("") + domain + StringFog.decrypt("") + ipAddr + StringFog.decrypt("") + state + " " + this.errorCount + StringFog.decrypt("") + errorPaths.size() + StringFog.decrypt("") + errorIps.size() + " " + this.blockedCount + StringFog.decrypt("") + blockedPaths.size() + StringFog.decrypt("") + blockedIps.size());
        if (state > 0) {
            if (isSuccessStatus(state)) {
                // 成功之后清零
                if (this.errorCount > 0 || this.blockedCount > 0) {
                    resetCounters();
                }
                resetHijack(domain);
            } else if (!isBlockedStatus(state)) {
                ++blockedCount;
                blockedPaths.put(path, 0);
                blockedIps.put(ipAddr, 0);
                if (blockedCount >= dnsConfig.blockedCountThreshold && blockedPaths.size() >= dnsConfig.blockedPathThreshold && blockedIps.size() >= dnsConfig.blockedIpThreshold) {
                    Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + protocol + StringFog.decrypt("") + domain + StringFog.decrypt("") + ipAddr + StringFog.decrypt("") + state);
                    scheduleFetch(false, 0);
                    resetCounters();
                }
                // 记录劫持次数
                countHijack(domain);
            }
        }
    }

    private void countHijack(String host) {
        if (TextUtils.isEmpty(host)) return;
        Map<String, String> dnsMap = getIpMap();
        if (dnsMap == null || !dnsMap.containsValue(host)) return;
        if (hijackCounts.get(host) == null) {
            hijackCounts.put(host, 1);
            return;
        }
        int count = hijackCounts.get(host);
        hijackCounts.put(host, ++count);
    }

    private void resetHijack(String host) {
        if (TextUtils.isEmpty(host)) return;
        if (!hijackCounts.containsKey(host)) return;
        hijackCounts.put(host, 0);
    }

    private boolean isHijacked(String host) {
        Map<String, String> dnsMap = getIpMap();
        if (dnsMap == null) return false;
        String ip = dnsMap.get(host);
        if (TextUtils.isEmpty(ip)) return false;
        if (hijackCounts.get(ip) != null && hijackCounts.get(ip) >= 3) {
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + host);
            return true;
        }
        return false;
    }

    @Override
    public synchronized void onRequestFailure(Request request, Exception volleyError) {
        if (request == null || volleyError == null) {
            return;
        }
        if (!enabled) return;
        if (!NetUtils2.isNetworkAvailable(context)) return;
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception ignored) {
        }
        if (url == null) {
            return;
        }
        String protocol = url.getProtocol();
        String domain = url.getHost();
        String path = url.getPath();
        String ipAddr = request.getIpAddrStr();
        if (!StringFog.decrypt("").equals(protocol) && !StringFog.decrypt("").equals(protocol)) {
            return;
        }
        DnsConfig dnsConfig = getConfig();
        if (dnsConfig == null)
            return;

        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + protocol + StringFog.decrypt("") + domain + StringFog.decrypt("") + ipAddr + StringFog.decrypt("") + errorCount + StringFog.decrypt("") + errorPaths.size() + StringFog.decrypt("") + errorIps.size() + " " + blockedCount + StringFog.decrypt("") + blockedPaths.size() + StringFog.decrypt("") + blockedIps.size());
        ++errorCount;
        errorPaths.put(path, 0);
        errorIps.put(ipAddr, 0);
        if (errorCount >= dnsConfig.errorCountThreshold && errorPaths.size() >= dnsConfig.errorPathThreshold && errorIps.size() >= dnsConfig.errorIpThreshold) {
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + protocol + StringFog.decrypt("") + domain + StringFog.decrypt("") + ipAddr);
            scheduleFetch(false, 0);
            resetCounters();
        }
        // 记录劫持次数
        countHijack(domain);
    }


    private void applyConfig(NetResponse netData, String from) {
        if (netData == null) return;
        if (!enabled) return;
        String configStr = netData.getHeader(StringFog.decrypt(""), null);
        if (TextUtils.isEmpty(configStr)) {
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + from);
            return;
        }
        String[] params = configStr.split(StringFog.decrypt(""));
        if (params == null || params.length != 2) {
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + from);
            return;
        }

        int newVersion = 0;
        long newTimestamp = 0;
        try {
            newVersion = Integer.parseInt(params[0]);
            newTimestamp = Long.parseLong(params[1]);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + from);
        }
        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + this.configVersion + StringFog.decrypt("") + this.configTimestamp + StringFog.decrypt("") + newVersion + StringFog.decrypt("") + newTimestamp + " " + from);

        if (newTimestamp <= configTimestamp) return;
        configVersion = newVersion;
        configTimestamp = newTimestamp;
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putInt(StringFog.decrypt(""), newVersion)
                .putLong(StringFog.decrypt(""), newTimestamp)
                .apply();

        // 版本号为 10000 时触发配置拉取
        if (configVersion == 10000) {
            DnsConfig dnsConfig = getConfig();
            if (dnsConfig == null) return;
            long delay = 0;
            Random rand = new Random(System.currentTimeMillis());
            if (dnsConfig.randomDelaySeconds > 0) {
                delay = (long) rand.nextInt(dnsConfig.randomDelaySeconds) * 1000L;
            }
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + delay + " " + from);
            scheduleFetch(true, delay);
        }

    }

    private void scheduleFetch(boolean force, long delayed) {
        if (handler.hasMessages(10000)) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 10000;
        msg.arg1 = force ? 1 : 0;
        if (delayed > 0) {
            handler.sendMessageDelayed(msg, delayed);
        } else {
            handler.sendMessage(msg);
        }

    }


    private void fetchConfig(boolean force) {
        DnsConfig dnsConfig = getConfig();
        if (dnsConfig == null)
            return;
        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + force);

        long now = SystemClock.elapsedRealtime();
        if (!force && lastFetchTime + dnsConfig.fetchIntervalSeconds * 1000L > now) {
            Logger2.log(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        lastFetchTime = now;
        ConfigFetcher.getInstance(context).startFetch(NetUtils2.isNetworkAvailable(context));
    }


    private void resetCounters() {
        Logger2.log(StringFog.decrypt(""), StringFog.decrypt(""));
        this.errorCount = 0;
        errorPaths.clear();
        errorIps.clear();
        blockedCount = 0;
        blockedPaths.clear();
        blockedIps.clear();
    }

    private boolean isBlockedStatus(int state) {

        if (state < 100 || state >= 1000) {
            return true;
        }

        DnsConfig config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.ignoredStatusCodes) && config.ignoredStatusCodes.contains("" + state))
            return true;

        return false;
    }

    private boolean isSuccessStatus(int state) {
        return state >= 200 && state < 400;
    }


    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                boolean arg = msg.arg1 != 0;
                fetchConfig(arg);
            }
        }
    };

}
