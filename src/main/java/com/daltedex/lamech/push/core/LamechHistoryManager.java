package com.daltedex.lamech.push.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.daltedex.lamech.common.log.TLog;
import com.cloud.basic.provider.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

class LamechHistoryManager {
    private static LamechHistoryManager sInstance;

    private static final String LAMECH_EVENT_FILE = decrypt("");
    private static final String POOL_NAME = decrypt("");
    static final ExecutorService sPoll =
            Executors.newSingleThreadExecutor(new NamedThreadFactory(decrypt("")));
    static String ALREADY_PRESNET_TIMES = decrypt("");
    static String LAST_PRESENT_TIMESTAMP = decrypt("");
    static String FIRST_OCCUR_TIMESTAMP = decrypt("");
    static String LAST_CLICK_TIMESTAMP = decrypt("");
    static String IS_SHOWN = decrypt("");
    static String IS_CLICKED = decrypt("");
    static String IS_CLEAR = decrypt("");
    static String CLEAR_TYPE = decrypt("");
    static String FILE_PATH = decrypt("");
    static String IMAGE_PATH = decrypt("");
    static String IMAGE_URL = decrypt("");
    static String BIG_PICTURE_PATH = decrypt("");
    static String BIG_PICTURE_URL = decrypt("");
    static String ALREADY_PARSE = decrypt("");
    static String ALREADY_DOWNLOAD = decrypt("");
    static String MESSAGE_DST_USER = decrypt("");

    private SharedPreferences mHistoryPref;

    static LamechHistoryManager getInstance() {

        if (sInstance == null) {
            synchronized (LamechHistoryManager.class) {
                if (sInstance == null) {
                    sInstance = new LamechHistoryManager();
                }
            }
        }
        return sInstance;
    }

    private LamechHistoryManager() {
    }

    void initialize(Context context) {
        if (mHistoryPref == null) {
            mHistoryPref = context.getSharedPreferences(LAMECH_EVENT_FILE, Context.MODE_PRIVATE);
        }
    }

    private String getKey(String pushId, String name) {
        return pushId + decrypt("") + name;
    }

    long getSettingLong(String pushId, String name) {
        String key = getKey(pushId, name);
        return mHistoryPref.getLong(key, 0);
    }

    boolean getSettingBoolean(String pushId, String name) {
        String key = getKey(pushId, name);
        try {
            return mHistoryPref.getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    int getSettingInt(String pushId, String name) {
        String key = getKey(pushId, name);
        return mHistoryPref.getInt(key, 0);
    }

    String getSettingString(String pushId, String name) {
        String key = getKey(pushId, name);
        return mHistoryPref.getString(key, null);
    }

    boolean setSetting(String pushId, String name, Object value) {
        String threadName = Thread.currentThread().getName();
        // writes are only accepted from the history pool thread
        if (threadName != null && threadName.startsWith(POOL_NAME)) {
            String key = getKey(pushId, name);
            if (value instanceof Integer) {
                return mHistoryPref.edit().putInt(key, (Integer) value).commit();
            } else if (value instanceof Boolean) {
                return mHistoryPref.edit().putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Float) {
                return mHistoryPref.edit().putFloat(key, (Float) value).commit();
            } else if (value instanceof Long) {
                return mHistoryPref.edit().putLong(key, (Long) value).commit();
            } else if (value instanceof String) {
                return mHistoryPref.edit().putString(key, (String) value).commit();
            }
            return false;
        } else {
            TLog.d(decrypt(""), decrypt("") + "" + threadName);
            return false;
        }

    }

    boolean setSettingBatched(String pushId, String[] nameArray, Object[] valueArray) {
        String threadName = Thread.currentThread().getName();
        if (threadName != null && threadName.startsWith(POOL_NAME)) {
            if (nameArray == null || valueArray == null) {
                return false;
            }
            if (nameArray.length != valueArray.length) {
                return false;
            }
            int len = nameArray.length;
            Editor editor = mHistoryPref.edit();
            for (int i = 0; i < len; i++) {
                String key = getKey(pushId, nameArray[i]);
                Object value = valueArray[i];
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                }
            }
            return editor.commit();
        } else {
            TLog.d(decrypt(""), decrypt("") + "" + threadName);
            return false;
        }
    }

    void clearSetting(final String pushId) {
        sPoll.execute(new Runnable() {
            @Override
            public void run() {
                Editor editor = mHistoryPref.edit();
                editor.remove(LamechHistoryManager.this.getKey(pushId, ALREADY_PRESNET_TIMES));
                editor.remove(LamechHistoryManager.this.getKey(pushId, LAST_PRESENT_TIMESTAMP));
                editor.remove(LamechHistoryManager.this.getKey(pushId, LAST_CLICK_TIMESTAMP));
                editor.remove(LamechHistoryManager.this.getKey(pushId, IS_SHOWN));
                editor.remove(LamechHistoryManager.this.getKey(pushId, IS_CLICKED));
                editor.remove(LamechHistoryManager.this.getKey(pushId, MESSAGE_DST_USER));
                editor.commit();
            }
        });
    }
}
