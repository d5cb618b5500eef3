package com.ss.android.common.device;

/** Ids the server handed out earlier (install id, open udid, cdid), kept for the device params. */
public class IdProvider {
    private static volatile String sCdid;
    private static volatile String sOpenudid;
    private static volatile String sIid;

    public static void setIds(String cdid, String openudid, String iid) {
        sCdid = cdid;
        sOpenudid = openudid;
        sIid = iid;
    }

    public static String getCdid() {
        return sCdid;
    }

    public static String getOpenudid() {
        return sOpenudid;
    }

    public static String getIid() {
        return sIid;
    }
}
