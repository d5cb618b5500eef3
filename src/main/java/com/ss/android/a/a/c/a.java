package com.ss.android.a.a.c;

/** The host app's info that the host hands the ad download library at its start (AdDownloadConfig.setAppInfo). */
public class a {
    private String a;
    private String b;
    private String c;
    private String d;

    public static class a_2 {
        private final a info = new a();

        public a_2 a(String value) {
            info.a = value;
            return this;
        }

        public a_2 b(String value) {
            info.b = value;
            return this;
        }

        public a_2 c(String value) {
            info.c = value;
            return this;
        }

        public a_2 d(String value) {
            info.d = value;
            return this;
        }

        public a a() {
            return info;
        }
    }
}
