package com.qq.e.comm.services;

import com.qq.e.comm.util.GDTLogger;

/** Return-code statistics of the comm requests; each record goes to the log. */
public class RetCodeService {
    private static final RetCodeService INSTANCE = new RetCodeService();

    public static RetCodeService getInstance() {
        return INSTANCE;
    }

    public void send(RetCodeInfo info) {
        GDTLogger.d("retcode " + info);
    }

    public static class RetCodeInfo {
        final String host;
        final String path;
        final String extra;
        final int retCode;
        final int timeCost;
        final int reqSize;
        final int rspSize;
        final int rate;

        public RetCodeInfo(String host, String path, String extra, int retCode, int timeCost, int reqSize,
                int rspSize, int rate) {
            this.host = host;
            this.path = path;
            this.extra = extra;
            this.retCode = retCode;
            this.timeCost = timeCost;
            this.reqSize = reqSize;
            this.rspSize = rspSize;
            this.rate = rate;
        }

        @Override
        public String toString() {
            return host + path + " " + extra + " code=" + retCode + " cost=" + timeCost;
        }
    }
}
