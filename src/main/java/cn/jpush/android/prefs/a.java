package cn.jpush.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A base class for implementing typed shared preferences
 */

public abstract class a {

	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;
	private static SharedPreferences a = null;

	static {
		ajc$preClinit();
	}

	/**
	 * You must call this function to initialize the prefs storage
	 * 
	 * @param context
	 */
	public static void a(Context context) {
		if (a == null)
			a = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
	}

	protected static String b(String key, String defaultValue) {
		if (a != null)
			return a.getString(key, defaultValue);
		return defaultValue;
	}

	protected static Boolean b(String key, boolean defaultValue) {
		if (a != null)
			return a.getBoolean(key, true);
		return true;
	}

	protected static void a(String key, String value) throws Throwable {
		if (a != null) {
			SharedPreferences.Editor editor = a.edit();
			editor.putString(key, value);
			// editor.apply() runs through SPApplyPointCut's around advice
			JoinPoint point = Factory.makeJP(ajc$tjp_0, null, editor);
			SPApplyPointCut cut = SPApplyPointCut.aspectOf();
			Object[] state = {editor, point};
			cut.noWaitAnr(new a$AjcClosure1(state).linkClosureAndJoinPoint(16));
		}
	}

	protected static void a(String key, boolean value) throws Throwable {
		if (a != null) {
			SharedPreferences.Editor editor = a.edit();
			editor.putBoolean(key, false);
			// editor.apply() runs through SPApplyPointCut's around advice
			JoinPoint point = Factory.makeJP(ajc$tjp_1, null, editor);
			SPApplyPointCut cut = SPApplyPointCut.aspectOf();
			Object[] state = {editor, point};
			cut.noWaitAnr(new a$AjcClosure3(state).linkClosureAndJoinPoint(16));
		}
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory(StringFog.decrypt(""), a.class);
		ajc$tjp_0 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_1 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
	}

	static final void apply_aroundBody0(SharedPreferences.Editor editor, JoinPoint point) {
		editor.apply();
	}

	static final void apply_aroundBody2(SharedPreferences.Editor editor, JoinPoint point) {
		editor.apply();
	}
}
