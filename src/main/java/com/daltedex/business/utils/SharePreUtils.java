package com.daltedex.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.config.SettingConst;
import com.daltedex.business.config.SettingId;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

public class SharePreUtils {
    public final static String APPSFLYER_NEXT_ACTIVE_TIME = StringFog.decrypt("");
    public final static String FIRST_INSTALL_TIME = StringFog.decrypt("");
    public final static String EFFECTIVE_OPEN = StringFog.decrypt("");
    public final static String CATEGORY_RETENTION_REPORTED = StringFog.decrypt("");
    public final static String BBASE_LAST_ACTIVATE_SUCCESS_TIME = StringFog.decrypt("");
    public final static String ADVERTISING_ID = StringFog.decrypt("");
    public static final String PREFERENCES_NAME = StringFog.decrypt("");
    private static SharePreUtils sInstance;
    private static boolean mInitialized = false;

    public static SharePreUtils getInstance() {
        return getInstance(bbase.app());
    }

    public static SharePreUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharePreUtils(context);
            mInitialized = true;
        }
        return sInstance;
    }

    public static boolean isInitialized() {
        return mInitialized;
    }
    private SharedPreferenceHandler mHandler;
    private SharedPreferences mPrefs;
    private HashMap<String, Long> mLongMap = new HashMap<>();
    private HashMap<String, Integer> mIntMap = new HashMap<>();
    private HashMap<String, String> mStringMap = new HashMap<>();
    private HashMap<String, Boolean> mBoolMap = new HashMap<>();

    private SharePreUtils(Context context) {
        mPrefs = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        HandlerThread handlerThread = new HandlerThread(StringFog.decrypt(""));
        handlerThread.start();
        mHandler = new SharedPreferenceHandler(handlerThread.getLooper(), mPrefs);
    }

    public boolean contains(String key) {
        if (mLongMap.containsKey(key)) {
            return mLongMap.get(key) == null ? false : true;
        }

        if (mIntMap.containsKey(key)) {
            return mIntMap.get(key) == null ? false : true;
        }

        if (mStringMap.containsKey(key)) {
            return mStringMap.get(key) == null ? false : true;
        }

        if (mBoolMap.containsKey(key)) {
            return mBoolMap.get(key) == null ? false : true;
        }

        return mPrefs.contains(key);
    }

    public SharePreUtils removeKey(String key) {
        mIntMap.put(key, null);
        mLongMap.put(key, null);
        mStringMap.put(key, null);
        mBoolMap.put(key, null);
        mHandler.remove(key);
        return this;
    }

    public SharePreUtils putBoolean(String key, boolean value) {
        mBoolMap.put(key, value);
        mHandler.sendBoolean(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean def) {
        if (mBoolMap.containsKey(key)) {
            Boolean value = mBoolMap.get(key);
            return value == null ? def : value;
        }
        if (null != mPrefs) {
            def = mPrefs.getBoolean(key, def);
        }
        mBoolMap.put(key, def);
        return def;
    }

    public SharePreUtils putInt(String key, int value) {
        mIntMap.put(key, value);
        mHandler.sendInt(key, value);
        return this;
    }

    public int getInt(String key, int def) {
        if (mIntMap.containsKey(key)) {
            Integer value = mIntMap.get(key);
            return value == null ? def : value;
        }
        if (null != mPrefs) {
            def = mPrefs.getInt(key, def);
        }
        mIntMap.put(key, def);
        return def;
    }

    public SharePreUtils putLong(String key, long value) {
        mLongMap.put(key, value);
        mHandler.sendLong(key, value);
        return this;
    }

    public long getLong(String key, long def) {
        if (mLongMap.containsKey(key)) {
            Long value = mLongMap.get(key);
            return value == null ? def : value;
        }
        if (null != mPrefs) {
            def = mPrefs.getLong(key, def);
        }
        mLongMap.put(key, def);
        return def;
    }

    public SharePreUtils putString(String key, String value) {
        mStringMap.put(key, value);
        mHandler.sendString(key, value);
        return this;
    }

    public String getString(String key, String def) {
        if (mStringMap.containsKey(key)) {
            String value = mStringMap.get(key);
            return value == null ? def : value;
        }
        if (null != mPrefs) {
            def = mPrefs.getString(key, def);
        }
        mStringMap.put(key, def);
        return def;
    }

    // Settings related.
    public void setStringValue(SettingId settingId, String str) {
        setStringValue(getKey(settingId), str);
    }

    public int getIntValue(SettingId settingId) {
        return getIntValue(getKey(settingId), 0);
    }

    public void setIntValue(SettingId settingId, final int value) {
        setIntValue(getKey(settingId), value);
    }

    public String getStringValue(SettingId settingId) {
        return getStringValue(getKey(settingId), SettingConst.EMPTY_STRING);
    }


    // call this method after SharedPreferences of process is updated.
    private void updatePreferences(Context context) {
        mPrefs = bbase.app().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mHandler.updateSharedPreferences(mPrefs);
    }

    private String getKey(SettingId settingId) {
        String key = null;
        if (settingId != null)
            key = settingId.getBaseKey();
        return key;
    }

    private int getIntValue(String key, int defValue) {

        if (key == null)
            return 0;

        if (contains(key))
            return getInt(key, defValue); // return value

        Object value = getDefaultValueFromRes(bbase.app(), key);

        if (value == null) {
            return defValue;
        } else {
            return (Integer) value;
        }
    }

    private void setIntValue(String key, final int value) {
        mIntMap.put(key, value);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(key, value);
        writeBack(editor);
    }


    public String getStringValue(String key, String defValue) {
        if (key == null)
            return null;

        if (contains(key))
            return getString(key, defValue); // return value

        Object value = getDefaultValueFromRes(bbase.app(), key);

        if (value == null) {
            return defValue;
        } else {
            return (String) value;
        }
    }

    public void setStringValue(String key, String str) {
        mStringMap.put(key, str);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, str);
        writeBack(editor);
    }

    private void writeBack(SharedPreferences.Editor editor) {
        editor.commit();
        updatePreferences(bbase.app());
    }

    private Object getDefaultValueFromRes(Context context, String key) {
        String packageName = bbase.app().getPackageName();
        String resourceName = packageName + StringFog.decrypt("") + key;

        Resources resources = context.getResources();
        Object obj = null;
        try {
            int id = resources.getIdentifier(resourceName, StringFog.decrypt(""), null);
            if (id > 0) {
                obj = resources.getInteger(id);
            } else {
                id = resources.getIdentifier(resourceName, StringFog.decrypt(""), null);
                if (id > 0) {
                    obj = context.getString(id);
                } else {
                    id = resources.getIdentifier(resourceName, StringFog.decrypt(""), null);
                    if (id > 0) {
                        obj = resources.getBoolean(id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public boolean getBooleanValue(String key, String subKey, boolean defValue) {
        return getBoolean(key + StringFog.decrypt("") + subKey, defValue);
    }

    public void setBooleanValue(String key, String subKey, boolean value) {
        putBoolean(key + StringFog.decrypt("") + subKey, value);
    }

    private static class SharedPreferenceHandler extends Handler {
        private SharedPreferences sharedPreferences;

        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_UPDATE_PREFERENCE) {
                sharedPreferences = mUpdatedSharedPreferences;
                return;
            }

            if (sharedPreferences == null) {
                return;
            }

            Bundle data = message.getData();
            if (data == null) {
                return;
            }

            final String key = data.getString(EXTRA_KEY);
            if (TextUtils.isEmpty(key)) {
                return;
            }

            try {
                if (message.what == MSG_REMOVE) {
                    sharedPreferences.edit().remove(key).commit();
                } else if (message.what == MSG_SET_LONG) {
                    long longValue = data.getLong(EXTRA_VALUE);
                    sharedPreferences.edit().putLong(key, longValue).commit();
                } else if (message.what == MSG_SET_INT) {
                    int intValue = data.getInt(EXTRA_VALUE);
                    sharedPreferences.edit().putInt(key, intValue).commit();
                } else if (message.what == MSG_SET_STRING) {
                    String strValue = data.getString(EXTRA_VALUE);
                    sharedPreferences.edit().putString(key, strValue).commit();
                } else if (message.what == MSG_SET_BOOL) {
                    boolean boolValue = data.getBoolean(EXTRA_VALUE);
                    sharedPreferences.edit().putBoolean(key, boolValue).commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static final int MSG_UPDATE_PREFERENCE = 1;
        private static final int MSG_REMOVE = 2;
        private static final int MSG_SET_LONG = 3;
        private static final int MSG_SET_INT = 4;
        private static final int MSG_SET_STRING = 5;
        private static final int MSG_SET_BOOL = 6;
        private static final String EXTRA_KEY = StringFog.decrypt("");
        private static final String EXTRA_VALUE = StringFog.decrypt("");

        private SharedPreferences mUpdatedSharedPreferences;

        void updateSharedPreferences(SharedPreferences sharedPreferences) {
            mUpdatedSharedPreferences = sharedPreferences;
            sendEmptyMessage(MSG_UPDATE_PREFERENCE);
        }

        SharedPreferenceHandler(Looper looper, SharedPreferences sharedPreferences) {
            super(looper);
            this.sharedPreferences = sharedPreferences;
        }

        void remove(String key) {
            Message message = new Message();
            message.what = MSG_REMOVE;
            Bundle data = new Bundle();
            data.putString(EXTRA_KEY, key);
            message.setData(data);
            sendMessage(message);
        }

        void sendLong(String key, long value) {
            Message message = new Message();
            message.what = MSG_SET_LONG;
            Bundle data = new Bundle();
            data.putString(EXTRA_KEY, key);
            data.putLong(EXTRA_VALUE, value);
            message.setData(data);
            sendMessage(message);
        }

        void sendInt(String key, int value) {
            Message message = new Message();
            message.what = MSG_SET_INT;
            Bundle data = new Bundle();
            data.putString(EXTRA_KEY, key);
            data.putInt(EXTRA_VALUE, value);
            message.setData(data);
            sendMessage(message);
        }

        void sendString(String key, String value) {
            Message message = new Message();
            message.what = MSG_SET_STRING;
            Bundle data = new Bundle();
            data.putString(EXTRA_KEY, key);
            data.putString(EXTRA_VALUE, value);
            message.setData(data);
            sendMessage(message);
        }
        void sendBoolean(String key, boolean value) {
            Message message = new Message();
            message.what = MSG_SET_BOOL;
            Bundle data = new Bundle();
            data.putString(EXTRA_KEY, key);
            data.putBoolean(EXTRA_VALUE, value);
            message.setData(data);
            sendMessage(message);
        }
    }

}
