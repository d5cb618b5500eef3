package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

/** The MIME type of a resource URL, from its file extension. */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    public static String getMimeType(Context context, String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
