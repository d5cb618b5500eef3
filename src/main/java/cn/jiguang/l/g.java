package cn.jiguang.l;

/**
 * Where reports go: {@link #c} is the prefix every report URL must start with, {@link #d} the URL the report rules
 * are fetched from. Both are settings (system properties); runs point them at a stand-in on this machine.
 */
public final class g {
    public static final String REPORT_URL_PREFIX_PROPERTY = "push.report.url.prefix";
    public static final String REPORT_RULES_URL_PROPERTY = "push.report.rules.url";
    public static String c = System.getProperty(REPORT_URL_PREFIX_PROPERTY, "");
    public static String d = System.getProperty(REPORT_RULES_URL_PROPERTY, "");
}
