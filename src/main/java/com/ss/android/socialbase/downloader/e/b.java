package com.ss.android.socialbase.downloader.e;

/** The download's file is already there, complete, under the given name. */
public class b extends Exception {
    private final String existTargetFileName;

    public b(String existTargetFileName) {
        super(existTargetFileName);
        this.existTargetFileName = existTargetFileName;
    }

    public String c() {
        return existTargetFileName;
    }
}
