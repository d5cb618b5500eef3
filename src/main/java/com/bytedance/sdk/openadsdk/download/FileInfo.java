package com.bytedance.sdk.openadsdk.download;

/** The file a proxy or preload task is currently serving; held by the proxy and preload manager. */
class FileInfo {
}
