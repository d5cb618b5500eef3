package cn.jiguang.am;

/**
 * The address family the core uses (set by the core's configuration, event 55): 0/1 IPv4 first, 2/3 IPv6 first;
 * the next connection attempt (cn.jiguang.connect.ProbeRequest) starts with it.
 */
public final class c {
    public static volatile int a_4 = 0;

    public static void a(int mode) {
        if (mode >= 0 && mode <= 3) {
            a_4 = mode;
        }
    }
}
