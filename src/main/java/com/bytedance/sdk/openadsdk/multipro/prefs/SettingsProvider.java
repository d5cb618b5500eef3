package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

public class SettingsProvider implements ProviderHandler {
    private Context context;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getAuthority() {
        return StringFog.decrypt("");
    }

    @Override
    public void onCreate() {
    }

    private Context getContext() {
        return context == null ? AdManager.getContext() : context;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String[] paths = uri.getPath().split(StringFog.decrypt(""));

        String dataType = paths[2];
        if (dataType.equals(StringFog.decrypt(""))) {
            final Map<String, ?> all2 = SharedPrefsCache.getAll2(getContext(), uri.getQueryParameter(StringFog.decrypt("")));
            if (all2 != null) {
                MatrixCursor mc = new MatrixCursor(new String[]{StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")});
                for (String key : all2.keySet()) {
                    final Object[] objects = new Object[3];
                    objects[0] = key;
                    objects[2] = all2.get(key);
                    if (objects[2] instanceof Boolean) {
                        objects[1] = StringFog.decrypt("");
                    } else if (objects[2] instanceof String) {
                        objects[1] = StringFog.decrypt("");
                    } else if (objects[2] instanceof Integer) {
                        objects[1] = StringFog.decrypt("");
                    } else if (objects[2] instanceof Long) {
                        objects[1] = StringFog.decrypt("");
                    } else if (objects[2] instanceof Float) {
                        objects[1] = StringFog.decrypt("");
                    }
                    mc.addRow(objects);
                }

                return mc;
            }
        }

        return null;
    }

    @Override
    public String getType(Uri uri) {
        String[] paths = uri.getPath().split(StringFog.decrypt(""));
        String dataType = paths[2];
        String key = paths[3];
        if (dataType.equals(StringFog.decrypt(""))) {
            final boolean contains = SharedPrefsCache.contains(AdManager.getContext(), uri.getQueryParameter(StringFog.decrypt("")), key);
            return contains + "";
        } else {
            return SharedPrefsCache.get2(getContext(), uri.getQueryParameter(StringFog.decrypt("")), key, dataType) + "";
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null) {
            return null;
        }
        String[] paths = uri.getPath().split(StringFog.decrypt(""));
        String dataType = paths[2];
        String key = paths[3];

        Object value = values.get(StringFog.decrypt(""));
        if (value != null) {
            SharedPrefsCache.put2(getContext(), uri.getQueryParameter(StringFog.decrypt("")), key, value);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] paths = uri.getPath().split(StringFog.decrypt(""));
        if (paths[2].equals(StringFog.decrypt(""))) {
            SharedPrefsCache.clear(getContext(), uri.getQueryParameter(StringFog.decrypt("")));
            return 0;
        }
        String key = paths[3];
        boolean contains = SharedPrefsCache.contains(getContext(), uri.getQueryParameter(StringFog.decrypt("")), key);
        if (contains) {
            SharedPrefsCache.remove(getContext(), uri.getQueryParameter(StringFog.decrypt("")), key);
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values == null) {
            return 0;
        }
        insert(uri, values);
        return 0;
    }
}
