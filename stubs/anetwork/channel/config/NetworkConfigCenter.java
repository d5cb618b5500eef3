package anetwork.channel.config;

/** Stand-in for the anetwork SDK's network settings (outside code): keeps the values it is given. */
public class NetworkConfigCenter {
    static volatile boolean spdyEnabled;
    static volatile boolean httpCacheEnable;
    static volatile long cacheFlag;
    static volatile int requestStatisticSampleRate;
    static volatile boolean bgRequestForbidden;
    static volatile String whiteListMap;
    static volatile String amdcPresetHosts;
    static volatile boolean responseBufferEnable;
    static volatile boolean getSessionAsyncEnable;
    static volatile int bgForbidRequestThreshold;
    static volatile String monitorRequestList;
    static volatile String degradeRequestList;
    static volatile boolean requestDelayRetryForNoNetwork;

    public static void setSpdyEnabled(boolean v) { spdyEnabled = v; }

    public static void setHttpCacheEnable(boolean v) { httpCacheEnable = v; }

    public static void setCacheFlag(long v) { cacheFlag = v; }

    public static void setRequestStatisticSampleRate(int v) { requestStatisticSampleRate = v; }

    public static void setBgRequestForbidden(boolean v) { bgRequestForbidden = v; }

    public static void updateWhiteListMap(String v) { whiteListMap = v; }

    public static void setAmdcPresetHosts(String v) { amdcPresetHosts = v; }

    public static void setResponseBufferEnable(boolean v) { responseBufferEnable = v; }

    public static void setGetSessionAsyncEnable(boolean v) { getSessionAsyncEnable = v; }

    public static void setBgForbidRequestThreshold(int v) { bgForbidRequestThreshold = v; }

    public static void setMonitorRequestList(String v) { monitorRequestList = v; }

    public static void setDegradeRequestList(String v) { degradeRequestList = v; }

    public static void setRequestDelayRetryForNoNetwork(boolean v) { requestDelayRetryForNoNetwork = v; }
}
