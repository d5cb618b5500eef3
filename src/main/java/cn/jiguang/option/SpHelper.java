package cn.jiguang.option;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes {@link Option}s in SharedPreferences: one file per option group (global options in their own
 * file); saving an option whose value is null removes it.
 */
public final class SpHelper {
    private static final String FILE_PREFIX = "cn.jiguang.sp";

    private static SharedPreferences prefs(Context context, Option<?> option) {
        String name = FILE_PREFIX + (option.global ? ".global" : "") + (option.group == null ? "" : "." + option.group);
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(SharedPreferences sp, String key, T def) {
        if (!sp.contains(key)) {
            return def;
        }
        Object value = sp.getAll().get(key);
        if (def == null || def.getClass().isInstance(value)) {
            return (T) value;
        }
        return def;
    }

    public static <T> T getValue(Context context, Option<T> option) {
        if (context == null) {
            return option.value;
        }
        return read(prefs(context, option), option.key, option.value);
    }

    public static <T> T get(Context context, Option<T> option) {
        return getValue(context, option);
    }

    /** The stored value, or null when none is stored. */
    public static <T> T getValueWithFallback(Context context, Option<T> option) {
        if (context == null) {
            return null;
        }
        return read(prefs(context, option), option.key, (T) null);
    }

    public static void save(Context context, Option<?>... options) {
        if (context == null || options == null) {
            return;
        }
        for (Option<?> option : options) {
            SharedPreferences.Editor editor = prefs(context, option).edit();
            Object value = option.value;
            if (value == null) {
                editor.remove(option.key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(option.key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(option.key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(option.key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(option.key, (Float) value);
            } else {
                editor.putString(option.key, String.valueOf(value));
            }
            editor.commit();
        }
    }

    public static void set(Context context, Option<?>... options) {
        save(context, options);
    }

    public static void setValues(Context context, Option<?>... options) {
        save(context, options);
    }

    /** Removes every value stored in the (not global) group {@code group}. */
    public static void clear(Context context, String group) {
        if (context == null) {
            return;
        }
        Option<String> option = new Option<String>(group, "", "");
        prefs(context, option).edit().clear().commit();
    }
}
