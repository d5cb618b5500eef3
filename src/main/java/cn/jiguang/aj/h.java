package cn.jiguang.aj;

/**
 * A way a queued report could go besides the HTTP upload (cn.jiguang.al.n keeps the ones to try). Nothing in this
 * copy creates one, so reports go over HTTP (cn.jiguang.al.l).
 */
public final class h {
}
