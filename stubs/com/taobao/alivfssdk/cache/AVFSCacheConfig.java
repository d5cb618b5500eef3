package com.taobao.alivfssdk.cache;

/** Stand-in for the alivfs SDK's module cache limits (outside code). */
public class AVFSCacheConfig {
    public long limitSize;
    public long fileMemMaxSize;
}
