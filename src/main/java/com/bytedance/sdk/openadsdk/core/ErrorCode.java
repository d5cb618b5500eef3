package com.bytedance.sdk.openadsdk.core;

/** The text of the SDK's error codes in its reports. */
public final class ErrorCode {
    private ErrorCode() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case 109:
                return "offline package update failed";
            default:
                return "error " + code;
        }
    }
}
