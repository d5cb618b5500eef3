package com.daltedex.business.func.permissionguide;

/** Reads the phone's system properties (the vendor ROM versions live there). */
class DeviceUtils {

    /** @return the property's value, "" when it is not set or cannot be read. */
    static String getProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}
