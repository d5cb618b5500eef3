package com.taobao.accs.ut.monitor;

/** The traffic of the ACCS channel, per day, service and host. */
public class TrafficsMonitor {
    /** One traffic row: day, host, service, whether it was sent, user and bytes. */
    public static class TrafficRecord {
        public final String date;
        public final String host;
        public final String serviceId;
        public final boolean isSend;
        public final String uid;
        public final long size;

        public TrafficRecord(String date, String host, String serviceId, boolean isSend, String uid, long size) {
            this.date = date;
            this.host = host;
            this.serviceId = serviceId;
            this.isSend = isSend;
            this.uid = uid;
            this.size = size;
        }
    }
}
