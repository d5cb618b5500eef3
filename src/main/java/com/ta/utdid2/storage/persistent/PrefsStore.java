package com.ta.utdid2.storage.persistent;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Key/value pairs kept in a JSON file, read and written like SharedPreferences. */
public class PrefsStore {
    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    PrefsStore(File file) {
        this.file = file;
        load();
    }

    private synchronized void load() {
        if (!file.exists()) return;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = in.read(data);
            JSONObject json = new JSONObject(new String(data, 0, Math.max(n, 0), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                values.put(key, json.get(key));
            }
        } catch (Exception e) {
            values.clear();
        }
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public synchronized String getString(String key, String defValue) {
        Object v = values.get(key);
        return v == null ? defValue : String.valueOf(v);
    }

    public synchronized long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    /** Writes the values to the file. */
    public synchronized boolean flush() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new JSONObject(values).toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Editor edit() {
        return new Editor();
    }

    /** Changes applied to the store, and written, on commit. */
    public class Editor {
        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear;

        public Editor putString(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            changes.put(key, (double) value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        public Editor remove(String key) {
            changes.put(key, null);
            return this;
        }

        public Editor clear() {
            clear = true;
            return this;
        }

        public boolean commit() {
            synchronized (PrefsStore.this) {
                if (clear) values.clear();
                for (Map.Entry<String, Object> e : changes.entrySet()) {
                    if (e.getValue() == null) values.remove(e.getKey());
                    else values.put(e.getKey(), e.getValue());
                }
                return flush();
            }
        }
    }
}
