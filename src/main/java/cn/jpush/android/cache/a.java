package cn.jpush.android.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.daltedex.business.utils.SPApplyPointCut;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * SharePreferences 缓存
 */
public class a {
	
	private static SharedPreferences a;
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_12;
	private static JoinPoint.StaticPart ajc$tjp_13;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;

	static {
		ajc$preClinit();
	}

	public static void a(Context context) {
		a = context.getSharedPreferences(
				StringFog.decrypt(""), Context.MODE_PRIVATE);
	}

	public static void a(Context context, int count) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putInt(StringFog.decrypt(""), count);
		// the apply() call is handed to SPApplyPointCut
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure1(args).linkClosureAndJoinPoint(16));
	}

	public static void d(Context context, int count) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putInt(StringFog.decrypt(""), count);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure23(args).linkClosureAndJoinPoint(16));
	}

	public static void b(Context context, long timestamp) {
		try {
			SharedPreferences.Editor editor = m(context).edit()
					.putLong(StringFog.decrypt(""), timestamp);
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, null, editor);
			SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
			Object[] args = {editor, joinPoint};
			pointCut.noWaitAnr(new a$AjcClosure21(args).linkClosureAndJoinPoint(16));
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public static int b(Context context) throws Throwable {
		SharedPreferences prefs = Sp.reload(context,
				StringFog.decrypt(""));
		if (prefs == null) {
			prefs = m(context);
		}

		int count = prefs.getInt(StringFog.decrypt(""), -1);
		if (count < 0) {
			count = context
                .getSharedPreferences(
                        StringFog.decrypt(""),
                        Context.MODE_PRIVATE)
                .getInt(StringFog.decrypt(""), 0);

			a(context, count);
		}

		return count;
	}

	public static int e(Context context, int defInt) throws Throwable {
		int retryCount = m(context).getInt(StringFog.decrypt(""), -1);
		if (retryCount == -1) {
			retryCount = context.getSharedPreferences(
					StringFog.decrypt(""), Context.MODE_PRIVATE)
					.getInt(StringFog.decrypt(""), -1);

			if (retryCount != -1) {
				d(context, retryCount);
			}
		}

		return retryCount != -1 ? retryCount : defInt;
	}

	public static long c(Context context, long defLong) {
		long timestamp = m(context).getLong(StringFog.decrypt(""), -1);
		if (timestamp == -1) {
			timestamp = context.getSharedPreferences(
					StringFog.decrypt(""), Context.MODE_PRIVATE)
					.getLong(StringFog.decrypt(""), -1);
			if (timestamp != -1) {
				b(context, timestamp);
			}
		}

		return timestamp != -1 ? timestamp : defLong;
	}

	public static void c(Context context, String serverHost) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putString(StringFog.decrypt(""), serverHost);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure11(args).linkClosureAndJoinPoint(16));
	}

	public static String h(Context context) {
		return m(context).getString(StringFog.decrypt(""),
				"");
	}

	public static void a(Context context, String token) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putString(StringFog.decrypt(""), token);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure5(args).linkClosureAndJoinPoint(16));
	}

	public static String e(Context context) {
		return m(context)
				.getString(StringFog.decrypt(""), null);
	}

	public static void b(Context context, String alias) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putString(StringFog.decrypt(""), alias);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure9(args).linkClosureAndJoinPoint(16));
	}

	public static String g(Context context) {
		return m(context).getString(StringFog.decrypt(""),
				"");
	}

	public static void c(Context context, boolean flag) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putBoolean(StringFog.decrypt(""), flag);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure25(args).linkClosureAndJoinPoint(16));
	}

	public static void a(Context context, String key, String value) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putString(StringFog.decrypt("") + key, value);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure19(args).linkClosureAndJoinPoint(16));
	}

	public static boolean k(Context context) {
		return m(context).getBoolean(StringFog.decrypt(""), true);
	}

	public static String d(Context context, String key) throws Throwable {
		String value = m(context).getString(StringFog.decrypt("") + key,
				"");
		if (TextUtils.isEmpty(value)) {
			value = context.getSharedPreferences(
					StringFog.decrypt(""), Context.MODE_PRIVATE)
					.getString(StringFog.decrypt("") + key,
							"");

			a(context, key, value);
		}

		return  value;
	}

	public static void a(Context context, boolean enabled) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putBoolean(StringFog.decrypt(""), enabled);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure3(args).linkClosureAndJoinPoint(16));
	}

	public static boolean c(Context context) {
		return m(context).getBoolean(StringFog.decrypt(""), true);
	}

	public static void b(Context context, boolean enabled) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putBoolean(StringFog.decrypt(""), enabled);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure7(args).linkClosureAndJoinPoint(16));
	}

	public static boolean f(Context context) {
		return m(context).getBoolean(StringFog.decrypt(""), true);
	}

	public static void c(Context context, int notificationNum) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putInt(StringFog.decrypt(""), notificationNum);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure13(args).linkClosureAndJoinPoint(16));
	}

	public static int i(Context context) {
		return m(context).getInt(StringFog.decrypt(""),
				JPushInterface.DEFAULT_NOTIFICATION_NUM);
	}

	public static void a(Context context, long suspendTime) throws Throwable {
		if (suspendTime < 0) {
			Logger.w(StringFog.decrypt(""),
					StringFog.decrypt(""));
			return;
		}

		if (suspendTime > 30 * 60) {
			Logger.i(StringFog.decrypt(""),
					StringFog.decrypt(""));
			suspendTime = 30 * 60;
		}

		// start time in ms and duration in ms
		SharedPreferences.Editor editor = m(context).edit()
				.putLong(StringFog.decrypt(""), System.currentTimeMillis())
				.putLong(StringFog.decrypt(""), suspendTime * 1000);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure15(args).linkClosureAndJoinPoint(16));
	}

	public static boolean j(Context context) throws Throwable {
		long suspendTime = m(context).getLong(StringFog.decrypt(""), -1);
		// the stored duration is in milliseconds
		if (suspendTime > 30 * 60 * 1000L) {
			suspendTime = 0;
		}
		long storeTime = m(context).getLong(StringFog.decrypt(""), -1);
		if (suspendTime == -1 || storeTime == -1) {
			return false;
		} else if ((System.currentTimeMillis() - storeTime) < 0
				|| (System.currentTimeMillis() - storeTime) > suspendTime) {
			SharedPreferences.Editor editor = m(context).edit()
					.putLong(StringFog.decrypt(""), -1)
					.putLong(StringFog.decrypt(""), -1);
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, null, editor);
			SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
			Object[] args = {editor, joinPoint};
			pointCut.noWaitAnr(new a$AjcClosure17(args).linkClosureAndJoinPoint(16));

			Logger.w(StringFog.decrypt(""),
					StringFog.decrypt(""));

			return true;
		}

		return false;
	}

	public static void e(Context context, String sessionId) throws Throwable {
		SharedPreferences.Editor editor = m(context).edit()
				.putString(StringFog.decrypt(""), sessionId);
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, null, editor);
		SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
		Object[] args = {editor, joinPoint};
		pointCut.noWaitAnr(new a$AjcClosure27(args).linkClosureAndJoinPoint(16));
	}

	public static String l(Context context) {
		return m(context).getString(StringFog.decrypt(""), StringFog.decrypt(""));
	}

	public static boolean d(Context context) throws Throwable {
		String tag = StringFog.decrypt("");
		String msgFmt;
		if (b(context) >= 1) {
			msgFmt = StringFog.decrypt("");
			Logger.dd(tag,
					msgFmt);
			return true;
		} else if (!c(context)) {
			msgFmt = StringFog.decrypt("");
			Logger.dd(tag,
					msgFmt);
			return true;
		} else if (!Sp.get(context, Key.UPSRegister()).booleanValue()) {
			msgFmt = StringFog.decrypt("");
			Logger.dd(tag,
					msgFmt);
			return true;
		}
		return false;
	}

	public static boolean b(Context context, int apiType) throws Throwable {
		String tag = StringFog.decrypt("");
		String msgFmt;
		if (apiType != 0 &&
				b(context) >= 1) {
			msgFmt = StringFog.decrypt("");
			Logger.ww(tag,
					msgFmt);

			return true;
		} else if (apiType != 1
				&& !c(context)) {
			msgFmt = StringFog.decrypt("");
			Logger.ww(tag, msgFmt);
			return true;
		} else if (apiType != 2 &&
				!Sp.get(context, Key.UPSRegister()).booleanValue()) {
			msgFmt = StringFog.decrypt("");
			Logger.ww(tag,
					msgFmt);

			return true;
		}
		return false;
	}

	private static SharedPreferences m(Context context) {
		if (a == null) {
			a(context);
		}

		return a;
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
		ajc$tjp_10 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_11 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_12 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_13 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_2 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_3 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_4 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_5 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_6 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_7 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_8 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
		ajc$tjp_9 = factory.makeSJP(StringFog.decrypt(""),
				factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
				StringFog.decrypt(""), "", "", "",
				StringFog.decrypt("")), 0);
	}

	static final void apply_aroundBody0(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody2(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody4(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody6(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody8(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody10(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody12(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody14(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody16(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody18(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody20(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody22(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody24(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	static final void apply_aroundBody26(SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	// rethrows a checked Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
