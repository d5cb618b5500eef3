package com.daltedex.ads.naga.ui;

import java.lang.reflect.Array;

public class AppInfo {

    public AppInfo fallback;

    public AppInfo() {
        this(null);
    }

    public AppInfo(AppInfo fallback) {
        this.fallback = fallback;
    }

    public Object lookup(String key) {
        throw null;
    }

    public final String getString(String key) {
        Object obj = lookup(key);
        String result = obj instanceof String ? (String) obj : obj != null ? String.valueOf(obj) : null;
        if (result != null) {
            return result;
        } else {
            return fallback != null ? fallback.getString(key) : null;
        }
    }

    public final String[] getStringArray(String key) {
        Object obj = lookup(key);
        String[] result = null;
        if (obj instanceof String[]) {
            result = (String[]) obj;
        } else if (obj != null && obj.getClass().isArray()) {
            try {
                int size = Array.getLength(obj);
                result = new String[size];
                for (int i=0; i<size; ++i) {
                    Object o = Array.get(obj, i);
                    result[i] = o instanceof String ? (String) o : o != null ? String.valueOf(o) : null;
                }
            } catch (Throwable ignored) {
                result = null;
            }
        }
        if (result != null) {
            return result;
        } else {
            return fallback != null ? fallback.getStringArray(key) : null;
        }
    }

    public final int getInt(String key) {
        Object obj = lookup(key);
        Integer result = obj instanceof Integer ? (Integer) obj : obj instanceof Number ? ((Number) obj).intValue() : null;
        if (result == null && obj instanceof String) {
            // try parse
            try {
                result = (int)(double) (Double.parseDouble((String) obj));
            } catch (NumberFormatException ignored) {
            }
        }
        if (result != null) {
            return result;
        } else {
            return fallback != null ? fallback.getInt(key) : 0;
        }
    }

    public final long getLong(String key) {
        Object obj = lookup(key);

        Long result = obj instanceof Long ? (Long) obj : obj instanceof Number ? ((Number) obj).longValue() : null;
        if (result == null && obj instanceof String) {
            // try parse
            try {
                result = (long)(double) Double.parseDouble((String) obj);
            } catch (NumberFormatException ignored) {
            }
        }
        if (result != null) {
            return result;
        } else {
            return fallback != null ? fallback.getLong(key) : 0L;
        }
    }
}
