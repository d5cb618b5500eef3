package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.multipro.prefs.SettingsProvider;
import com.bytedance.sdk.openadsdk.multipro.status.AdContentProvider;
import com.bytedance.sdk.openadsdk.multipro.status.StatusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's shared content provider (declared in the manifest): hands each URI to the handler whose authority
 * is the URI's first path segment.
 */
public class TTMultiProvider extends ContentProvider {
    private final List<ProviderHandler> handlers = new ArrayList<>();

    @Override
    public boolean onCreate() {
        handlers.add(new SettingsProvider());
        handlers.add(new AdContentProvider());
        handlers.add(new StatusProvider());
        for (ProviderHandler handler : handlers) {
            handler.setContext(getContext());
            handler.onCreate();
        }
        return true;
    }

    private ProviderHandler handler(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String first = segments.isEmpty() ? "" : segments.get(0);
        for (ProviderHandler handler : handlers) {
            if (first.equals(handler.getAuthority())) {
                return handler;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ProviderHandler handler = handler(uri);
        return handler == null ? null : handler.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        ProviderHandler handler = handler(uri);
        return handler == null ? null : handler.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ProviderHandler handler = handler(uri);
        return handler == null ? null : handler.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ProviderHandler handler = handler(uri);
        return handler == null ? 0 : handler.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ProviderHandler handler = handler(uri);
        return handler == null ? 0 : handler.update(uri, values, selection, selectionArgs);
    }
}
