package anet.channel;

/** Switches of the anet channel, set from the remote (orange) config. */
public class AwcnConfig {
    private static volatile boolean httpsSniEnable;
    private static volatile boolean accsSessionCreateForbiddenInBg;
    private static volatile boolean horseRaceEnable;
    private static volatile boolean tnetHeaderCacheEnable;
    private static volatile boolean quicEnable;
    private static volatile boolean idleSessionCloseEnable;
    private static volatile boolean ipv6BlackListEnable;
    private static volatile long ipv6BlackListTtl;
    private static volatile String presetSessions;

    private AwcnConfig() {
    }

    public static void setHttpsSniEnable(boolean enable) {
        httpsSniEnable = enable;
    }

    public static void setAccsSessionCreateForbiddenInBg(boolean forbidden) {
        accsSessionCreateForbiddenInBg = forbidden;
    }

    public static void setHorseRaceEnable(boolean enable) {
        horseRaceEnable = enable;
    }

    public static boolean isHorseRaceEnable() {
        return horseRaceEnable;
    }

    public static void setTnetHeaderCacheEnable(boolean enable) {
        tnetHeaderCacheEnable = enable;
    }

    public static void setQuicEnable(boolean enable) {
        quicEnable = enable;
    }

    public static boolean isQuicEnable() {
        return quicEnable;
    }

    public static void setIdleSessionCloseEnable(boolean enable) {
        idleSessionCloseEnable = enable;
    }

    /** The hosts (a JSON list) whose sessions are opened ahead of the first request. */
    public static void registerPresetSessions(String sessions) {
        presetSessions = sessions;
    }

    public static void setIpv6BlackListEnable(boolean enable) {
        ipv6BlackListEnable = enable;
    }

    public static void setIpv6BlackListTtl(long ttl) {
        ipv6BlackListTtl = ttl;
    }
}
