package com.bytedance.sdk.openadsdk;

import android.os.IInterface;

/** An app-download listener as the video screens keep it (in a RemoteCallbackList). */
public interface ITTAppDownloadListener extends IInterface {
}
