package com.bytedance.sdk.openadsdk.core.widget.webview.util;

import android.webkit.MimeTypeMap;

/** Sorts the URLs a page loads: its documents, styles and scripts are reported; images, media, fonts and other schemes are not. */
public final class ResourceTypeUtils {
    public enum ResourceType {
        REPORTABLE,
        IGNORED
    }

    private ResourceTypeUtils() {
    }

    public static ResourceType getType(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return ResourceType.IGNORED;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.isEmpty()) {
            return ResourceType.REPORTABLE;
        }
        switch (extension.toLowerCase()) {
            case "html":
            case "htm":
            case "css":
            case "js":
                return ResourceType.REPORTABLE;
            default:
                return ResourceType.IGNORED;
        }
    }
}
