package cn.jpush.android.prefs;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Typed implementation of shared preferences
 */
public final class b extends a {

	/**
	 * this invokes [super.]a(key, content)
	 * 
	 * @param content
	 * @throws Throwable 
	 */
	public static void a(String content) 
			throws Throwable {
		a(StringFog.decrypt(""), content);
	}
	
	/**
	 * this invokes [super.]b(key, defaultValue), with default param being ""
	 */
	public static String b(Context context) {
		a(context);
		return b(StringFog.decrypt(""), "");
	}

	public static boolean c(Context context) {
		a(context);
		return b(StringFog.decrypt(""), true);
	}

	public static void d(Context context) 
			throws Throwable { a(context);
		a(StringFog.decrypt(""), false); }

}
