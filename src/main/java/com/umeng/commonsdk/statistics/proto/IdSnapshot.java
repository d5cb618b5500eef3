package com.umeng.commonsdk.statistics.proto;

import java.util.Map;
import java.util.TreeMap;

/** The device's ids at one time: id name to value, with the time they were taken and the tracker's version. */
public class IdSnapshot {
    public final Map<String, String> ids = new TreeMap<>();
    public long timestamp;
    public int version;
}
