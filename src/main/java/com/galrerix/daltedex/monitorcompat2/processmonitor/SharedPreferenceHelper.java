package com.galrerix.daltedex.monitorcompat2.processmonitor;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {

    private String mFileName;
    private Context mContext;
    private SharedPreferences mPreferences;

    public SharedPreferenceHelper(Context context, String name) {
        mFileName = name;
        mContext = context.getApplicationContext();
        mPreferences = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
    }

    private SharedPreferences getPreferences() {
        return mPreferences;
    }

    public long getLong(String name) {
        return getLong(name, 0);
    }

    public long getLong(String name, long defValue) {
        SharedPreferences p = getPreferences();
        long value = defValue;

        if (p != null) {
            try {
                value = p.getLong(name, value);
            } catch (Exception e) {
            }
        }

        return value;
    }

    public void setLong(String name, long value) {
        SharedPreferences p = getPreferences();
        if (p != null) {
            try {
                SharedPreferences.Editor editor = p.edit().putLong(name, value);
                editor.apply();
            } catch (Exception e) {
            }
        }
    }

    public void addLong(String name, long value) {
        setLong(name, getLong(name) + value);
    }

    public int getInt(String name) {
        return getInt(name, 0);
    }

    public int getInt(String name, int defValue) {
        SharedPreferences p = getPreferences();
        int value = defValue;

        if (p != null) {
            try {
                value = p.getInt(name, value);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public void setInt(String name, int value) {
        SharedPreferences p = getPreferences();
        if (p != null) {
            try {
                SharedPreferences.Editor editor = p.edit().putInt(name, value);
                editor.apply();
            } catch (Exception e) {
            }
        }
    }

    public void addInt(String name, int value) {
        setInt(name, getInt(name) + value);
    }

    public float getFloat(String name) {
        return getFloat(name, 0f);
    }

    public float getFloat(String name, float defValue) {
        SharedPreferences p = getPreferences();
        float value = defValue;

        if (p != null) {
            try {
                value = p.getFloat(name, value);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public void setFloat(String name, float value) {
        SharedPreferences p = getPreferences();
        if (p != null) {
            try {
                SharedPreferences.Editor editor = p.edit().putFloat(name, value);
                editor.apply();
            } catch (Exception e) {
            }
        }
    }

    public String getString(String name) {
        return getString(name, "");
    }

    public String getString(String name, String defValue) {
        SharedPreferences p = getPreferences();
        String value = defValue;

        if (p != null) {
            try {
                value = p.getString(name, value);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public void setString(String name, String value) {
        SharedPreferences p = getPreferences();
        if (p != null) {
            try {
                SharedPreferences.Editor editor = p.edit().putString(name, value);
                editor.apply();
            } catch (Exception e) {
            }
        }
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean defValue) {
        SharedPreferences p = getPreferences();
        boolean value = defValue;

        if (p != null) {
            try {
                value = p.getBoolean(name, value);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public void setBoolean(String name, boolean value) {
        SharedPreferences p = getPreferences();
        if (p != null) {
            try {
                SharedPreferences.Editor editor = p.edit().putBoolean(name, value);
                editor.apply();
            } catch (Exception e) {
            }
        }
    }

    public void removeKey(String key) {
        SharedPreferences p = getPreferences();
        if (p != null) {
            try {
                SharedPreferences.Editor editor = p.edit().remove(key);
                editor.apply();
            } catch (Exception e) {
            }
        }
    }
}
