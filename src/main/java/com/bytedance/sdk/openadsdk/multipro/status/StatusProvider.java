package com.bytedance.sdk.openadsdk.multipro.status;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.cache.AdCacheManager;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

public class StatusProvider implements ProviderHandler {

	private Context context;

	private static ContentResolver getResolver() {
		try {
			if (AdManager.getContext() != null) {
				return AdManager.getContext().getContentResolver();
			}
		} catch (Throwable e) {
		}
		return null;
	}

	public static boolean isKeyEnabled(String key){
		if (AdManager.getContext() == null)	return false;
		try {
			final ContentResolver resolver = getResolver();
			if (resolver != null){
				Uri uri = Uri.parse(buildBaseUri()+StringFog.decrypt("")+StringFog.decrypt("")+key);
				String type = resolver.getType(uri);
				return StringFog.decrypt("").equals(type);
			}
		} catch (Throwable e) {
		}
		return false;
	}

	public static boolean isSdkReady() {
		if (AdManager.getContext() == null)	return false;
		try {
			final ContentResolver resolver = getResolver();
			if (resolver != null){
				Uri uri = Uri.parse(buildBaseUri()+StringFog.decrypt(""));
				String type = resolver.getType(uri);
				return StringFog.decrypt("").equals(type);
			}
		} catch (Throwable e) {
		}
		return false;
	}

	public static String getAdVersion(){
		String version = null;
		if (AdManager.getContext() == null)	return version;
		try {
			final ContentResolver resolver = getResolver();
			if (resolver != null){
				Uri uri = Uri.parse(buildBaseUri()+StringFog.decrypt(""));
				version = resolver.getType(uri);
			}
		} catch (Throwable e) {
		}
		return version;
	}
	private static String buildBaseUri() {
		return ProviderConfig.baseAuthority + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("");
	}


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

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + uri);
		String[] paths = uri.getPath().split(StringFog.decrypt(""));
		String dataType = paths[2];
		if (StringFog.decrypt("").equals(dataType)) {
			final String dynamicKey = uri.getQueryParameter(StringFog.decrypt(""));
			String enabled = AdCacheManager.getInstance().isEnabled(dynamicKey) ? StringFog.decrypt("") : StringFog.decrypt("");
			return enabled;
		} else if (StringFog.decrypt("").equals(dataType)) {
			String ready = AdCacheManager.getInstance().isReady() ? StringFog.decrypt("") : StringFog.decrypt("");
			return ready;
		} else if (StringFog.decrypt("").equals(dataType)) {
			return AdCacheManager.getInstance().getVersion();
		}
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
