package cn.jiguang.at;

/**
 * The public key the report header's AES key is encrypted with. The maker's key is a hidden string in this copy
 * (none is written in its place), so the key is blank and that header stays empty.
 */
public final class a {
    public static String a() {
        return "";
    }
}
