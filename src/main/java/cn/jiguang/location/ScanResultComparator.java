package cn.jiguang.location;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/** Orders scanned access points by signal, strongest first. */
final class ScanResultComparator implements Comparator<ScanResult> {
    private final WifiCollector owner;

    ScanResultComparator(WifiCollector owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ScanResult first, ScanResult second) {
        return second.level - first.level;
    }
}
