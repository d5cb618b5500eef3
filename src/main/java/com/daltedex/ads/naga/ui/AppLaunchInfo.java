package com.daltedex.ads.naga.ui;

/** An app an ad opens: a deep link URI or a launcher activity of a package. */
public class AppLaunchInfo {
    public String uri;
    public String packageName;
    public String className;
}
