package com.daltedex.metis.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.metis.Metis;

public class SPHelper {

    private String mFileName;

    private SharedPreferences mPreferences;

    public SPHelper(String spFileName) {
        mFileName = spFileName;
    }

    private SharedPreferences getPreferences() {
        if (mPreferences == null) {
            try {
                Context mContext = Metis.mApplication;
                if (mContext != null) {
                    mPreferences = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mPreferences;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        long res = defValue;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                res = preferences.getLong(key, defValue);
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    public void setLong(String key, long value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putLong(key, value).apply();
            } catch (Exception ignored) {
            }
        }
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        int res = defaultValue;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                res = preferences.getInt(key, defaultValue);
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    public void setInt(String key, int value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putInt(key, value).apply();
            } catch (Exception ignored) {
            }
        }
    }

    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public float getFloat(String key, float defaultValue) {
        float res = defaultValue;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                res = preferences.getFloat(key, defaultValue);
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    public void setFloat(String key, float value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putFloat(key, value).apply();
            } catch (Exception ignored) {
            }
        }
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        String res = defaultValue;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                res = preferences.getString(key, defaultValue);
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    public void setString(String key, String value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putString(key, value).apply();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        boolean res = defaultValue;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                res = preferences.getBoolean(key, defaultValue);
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putBoolean(key, value).apply();
            } catch (Exception ignored) {
            }
        }
    }

    public void removeKey(String key) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().remove(key).apply();
            } catch (Exception ignored) {
            }
        }
    }
}
