package com.bytedance.embedapplog;

/** The host hands the sensitive ids the app log may send (the MAC address). */
public interface ISensitiveInfoProvider {
    String getMac();
}
