package cn.jiguang.model;

/** Another installed app that carries the push SDK: its package, SDK version, target SDK and provider authority. */
public final class PackageEntry {
    public final String packageName;
    public final String sdkVersionName;
    public final int targetSdkVersion;
    /** The authority of its exported download provider, when it has one. */
    public String title;

    public PackageEntry(String packageName, String sdkVersionName, int targetSdkVersion) {
        this.packageName = packageName;
        this.sdkVersionName = sdkVersionName;
        this.targetSdkVersion = targetSdkVersion;
    }

    @Override
    public String toString() {
        return "PackageEntry{" + packageName + ", sdk " + sdkVersionName + ", target " + targetSdkVersion + ", " + title + "}";
    }
}
