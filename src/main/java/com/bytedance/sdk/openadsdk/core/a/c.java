package com.bytedance.sdk.openadsdk.core.a;

/** The touch records of a click on an ad view, one per pointer id (kept in a SparseArray by the click info e). */
public class c {

    /** One touch: a = pressure, b = size, c = tool type, d = time of the event. */
    public static class a {
        public double a;
        public double b;
        public int c;
        public long d;

        public a(double pressure, double size, int toolType, long time) {
            this.a = pressure;
            this.b = size;
            this.c = toolType;
            this.d = time;
        }
    }
}
