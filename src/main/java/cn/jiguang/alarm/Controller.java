package cn.jiguang.alarm;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.connect.ChannelWorker;
import cn.jiguang.connect.Session2;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.dispatch.CapabilityProbe;
import cn.jiguang.internal.JConstants;
import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.util.AppUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Controller {
	private static final String TAG = StringFog.decrypt("");

	Context context;

	ChannelWorker channelWorker;

	// 退避计数，一次连接成功后清零
	int backoffCount = 0;

	// 失败计数，累计失败达一定限制时需要重新登录
	int failCount = 0;

	private boolean initialized = false;

	private boolean allowed = true;

	private long lastConnectTime;

	int pendingCode;
	int errorCode;

	final AtomicBoolean busy = new AtomicBoolean(false);
	boolean connected;

	/* === 单例 === */
	private static volatile Controller instance;
	private static final Object instanceLock = new Object();

	public static Controller getInstance() {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new Controller();
				}
			}
		}
		return instance;
	}

	private Controller() {
	}
	/* === END === */

	private synchronized void init(Context ctx) {
		if (initialized) {
			return;
		}

		if (ctx == null) {
			Logger2.debug(TAG, StringFog.decrypt(""));
			return;
		}

		Logger2.debug(TAG, StringFog.decrypt(""));
		context = ctx.getApplicationContext();

		cn.jiguang.ah.b.a(TAG);
		cn.jiguang.ap.b.a().a(context);
		AlarmScheduler.scheduleRepeatingAlarm(ctx);

		initialized = true;
	}

	public final void handleAction(Context ctx, String action, Bundle bundle) {
		init(ctx);
		cn.jiguang.ah.b.a(TAG, new ActionTask(this, ctx, action, bundle));
	}

	void enableConnection(Context ctx) {
		Logger2.debug(TAG, StringFog.decrypt(""));
		SpHelper.setValues(ctx, new Option[] { Option.defaultFalseFlag().setValue(false) });
		if (connected) {
			Logger2.debug(TAG, StringFog.decrypt(""));
		} else if (channelWorker == null) {
			connect();
		} else {
			Logger2.debug(TAG, StringFog.decrypt(""));
		}
	}

	void onLoginError(int code) {
		errorCode = code;
		if (code == 1012) {
			Session2.saveDeviceInfo(context);
		}
		disconnect();
	}

	void disableConnection(Context ctx) {
		Logger2.debug(TAG, StringFog.decrypt(""));
		if (SpHelper.getValue(ctx, Option.defaultFalseFlag()).booleanValue()) {
			Logger2.debugExternal(TAG, StringFog.decrypt(""));
			return;
		}

		ActionDispatcher.getInstance();
		if (!ActionDispatcher.checkActions(0)) {
			Logger2.debug(TAG,
					StringFog.decrypt(""));
			return;
		}

		SpHelper.setValues(ctx, new Option[] { Option.defaultFalseFlag().setValue(true) });
		disconnect();
	}

	final void doLogin(Bundle bundle) {
		if (busy.get()) {
			Logger2.debug(TAG, StringFog.decrypt(""));
			return;
		}

		boolean isRepeat = null == bundle ? false : bundle.getBoolean(StringFog.decrypt(""), false);
		boolean shortTime = System.currentTimeMillis() - lastConnectTime < 18000L;
		if (!isRepeat && shortTime) {
			Logger2.debug(TAG,
					StringFog.decrypt(""));
			return;
		}

		Logger2.debugExternal(TAG, StringFog.decrypt(""));
		cn.jiguang.ap.b.a().b(1005);
		if (connected) {
			busy.set(true);
			cn.jiguang.ap.b.a().b(1022);

			Long sequence = Session2.nextSequence(context);
			long sessionTimeStamp = JsonUtils.getOptionC(context);
			Logger2.debug(TAG, StringFog.decrypt("") + sessionTimeStamp
					+ StringFog.decrypt(""));
			byte[] loginBytes = PacketBuilder.buildHeartbeatPacket(sequence, JConstants.tcpSessionId,
					sessionTimeStamp, (short) 1);
			byte[] encryptedBytes = PacketBuilder.encryptPacket(context, loginBytes);
			if (encryptedBytes != null) {
				channelWorker.getConnection().a(encryptedBytes);
			} else {
				Logger2.warnExternal(TAG,
						StringFog.decrypt(""));
			}

			cn.jiguang.ap.b.a().b(1022, 10000L, handler);
		} else {
			Logger2.debug(TAG,
					StringFog.decrypt(""));
		}
	}

	void stopPush(Context ctx) {
		Logger2.debug(TAG, StringFog.decrypt(""));
		if (!SpHelper.getValue(ctx, Option.defaultTrueOption()).booleanValue()) {
			Logger2.debugExternal(TAG, StringFog.decrypt(""));
			return;
		}

		ActionDispatcher.getInstance();
		if (!ActionDispatcher.checkActions(0)) {
			Logger2.debug(TAG,
					StringFog.decrypt(""));
			return;
		}

		SpHelper.setValues(ctx, new Option[] { Option.defaultTrueOption().setValue(false) });
		disconnect();
	}

	void onDisconnected() {
		Logger2.debugExternal(TAG, StringFog.decrypt(""));
		if (connected) {
			connected = false;
			ActionDispatcher.getInstance().dispatchEvent(context, -1, -1,
					StringFog.decrypt(""));
		}

		if (channelWorker == null && SpHelper.getValue(context, Option.defaultFalseFlag()).booleanValue()) {
			Logger2.debug(TAG, StringFog.decrypt(""));
			return;
		}

		failCount = 0;
		disconnect();
		scheduleReconnect();
		backoffCount++;
	}

	void onLoginSuccess() {
		Logger2.debugExternal(TAG, StringFog.decrypt(""));
		if (!connected) {
			connected = true;
			ActionDispatcher.getInstance().dispatchEvent(context, 1, 0, StringFog.decrypt(""));
		}

		onConnected();
		backoffCount = 0;
		failCount = 0;

		Bundle bundle = new Bundle();
		bundle.putBoolean(StringFog.decrypt(""), true);
		cn.jiguang.a.a.a(context, StringFog.decrypt(""), bundle);

		if (checkAvailable()) {
			cn.jiguang.ap.b.a().b(2000, 2000L, handler);
			ActionDispatcher.getInstance().dispatchEvent(context, 1, 0, null);
			cn.jiguang.a.a.a(context, true, System.currentTimeMillis());
			AlarmScheduler.scheduleRepeatingAlarm(context);
		}
	}

	final boolean checkAvailable() {
		if (!CapabilityProbe.getInstance().isAnyAvailable() && !AvailabilityChecker.getInstance().isAvailable(context)) {
			Logger2.debug(TAG, StringFog.decrypt(""));
			allowed = false;
			disconnect();
			return false;
		}

		return true;
	}

	final void disconnect() {
		if (channelWorker != null) {
			channelWorker.stop();
			channelWorker = null;
		} else {
			Logger2.debug(TAG, StringFog.decrypt(""));
		}
	}

	void onHeartbeatTimeout() {
		busy.set(false);
		failCount++;
		Logger2.debugExternal(TAG,
				StringFog.decrypt("") + failCount);
		cn.jiguang.logging.LogPrinter.print(StringFog.decrypt(""), TAG, false, 2, StringFog.decrypt(
				""));

		if (channelWorker != null && !connected) {
			Logger2.debugExternal(TAG,
					StringFog.decrypt(""));
			return;
		}

		// 已连接且只失败一次时，先重发心跳
		if (connected && failCount <= 1) {
			Logger2.debugExternal(TAG,
					StringFog.decrypt(""));
			cn.jiguang.ap.b.a().b(1005, 5000L, handler);
			return;
		}

		disconnect();
		scheduleReconnect();
	}

	final void scheduleReconnect() {
		Logger2.debugExternal(TAG,
				StringFog.decrypt("") + backoffCount);

		if (!AppUtils.isNetworkConnected(context.getApplicationContext())) {
			Logger2.debug(TAG,
					StringFog.decrypt(""));
			return;
		}

		if (pendingCode > 0) {
			Logger2.debug(TAG, StringFog.decrypt(
					"") + pendingCode);
			return;
		}

		int batteryLevel = AppUtils.getBatteryLevel(context.getApplicationContext());
		// 重连间隔按指数退避，最长为心跳间隔的一半
		int interval = (int) (Math.pow(2, backoffCount) * 3 * 1000);
		int heartbeatInterval = JConstants.DEFAULT_HEARTBEAT_INTERVAL;

		if (interval > heartbeatInterval * 1000 / 2) {
			interval = heartbeatInterval * 1000 / 2;
		}
		Logger2.debug(TAG, StringFog.decrypt("") + backoffCount
				+ StringFog.decrypt("") + batteryLevel
				+ StringFog.decrypt("") + heartbeatInterval
				+ StringFog.decrypt("") + interval);

		if (batteryLevel == 1 ? backoffCount >= 30 : backoffCount >= 5) {
			Logger2.debug(TAG, StringFog.decrypt(""));
			return;
		}

		if (!cn.jiguang.ap.b.a().a(1011)) {
			cn.jiguang.ap.b.a().b(1011, interval, handler);
		} else {
			Logger2.debug(TAG, StringFog.decrypt(""));
		}
	}

	void onHeartbeatSuccess() {
		Logger2.debugExternal(TAG, StringFog.decrypt(""));
		ActionDispatcher.getInstance().dispatchEvent(context, 19, 0, StringFog.decrypt(""));
	}

	public final void reschedule(Bundle bundle) {
		if (SpHelper.getValue(context, Option.defaultFalseFlag()).booleanValue()) {
			Logger2.debugExternal(TAG, StringFog.decrypt(""));
			return;
		}

		boolean isRepeat = true;
		long interval = 0;
		if (null != bundle) {
			isRepeat = bundle.getBoolean(StringFog.decrypt(""), true);
			interval = bundle.getLong(StringFog.decrypt(""), 0L);
		}

		if (channelWorker == null) {
			connect();
		} else {
			if (interval <= 0) {
				doLogin(bundle);
			} else {
				if (isRepeat) {
					cn.jiguang.ap.b.a().b(1005);
					cn.jiguang.ap.b.a().b(1004);
				}

				cn.jiguang.ap.b.a().b(isRepeat ? 1004 : 1005, interval, handler);
			}

			Logger2.info(TAG, StringFog.decrypt("") + isRepeat
					+ StringFog.decrypt("") + interval);
		}
	}

	public final void onConnected() {
		cn.jiguang.ap.b.a().b(1022);

		lastConnectTime = System.currentTimeMillis();
		failCount = 0;
		busy.set(false);

		Logger2.info(TAG, StringFog.decrypt(""));
	}

	final synchronized void connect() {
		Logger2.debugExternal(TAG,
				StringFog.decrypt("")
						+ android.os.Process.myPid());

		if (!allowed) {
			Logger2.infoExternal(TAG,
					StringFog.decrypt(""));
			return;
		}

		if (!AppUtils.isNetworkConnected(context.getApplicationContext())) {
			Logger2.infoExternal(TAG, StringFog.decrypt(
					""));
			return;
		}

		if (SpHelper.getValue(context, Option.defaultFalseFlag()).booleanValue()) {
			Logger2.debugExternal(TAG, StringFog.decrypt(
					""));
			return;
		}

		if (!SpHelper.getValue(context, Option.defaultTrueOption()).booleanValue()) {
			Logger2.debugExternal(TAG, StringFog.decrypt(
					""));
			return;
		}

		if (pendingCode == 1005
				|| pendingCode == 1006
				|| pendingCode == 1008
				|| pendingCode == 1009) {
			Logger2.debug(TAG, StringFog.decrypt(
					"")
					+ pendingCode);
			ActionDispatcher.getInstance().dispatchEvent(context, 2002, pendingCode, "");
		} else {
			if (errorCode == 102) {
				Logger2.warnExternal(TAG, StringFog.decrypt(
						""));
			} else {
				if (channelWorker != null) {
					Logger2.debugExternal(TAG,
							StringFog.decrypt(""));
				} else {
					channelWorker = new ChannelWorker(context.getApplicationContext());
					channelWorker.start();
				}
			}
		}
	}

	public final void onRetryRequest(Bundle bundle) {
		if (SpHelper.getValue(context, Option.defaultFalseFlag()).booleanValue()) {
			Logger2.warn(TAG,
					StringFog.decrypt(""));
			return;
		}

		cn.jiguang.ap.b.a().b(1006);
		cn.jiguang.ap.b.a().b(1007);

		if (bundle.getBoolean(StringFog.decrypt(""), false)) {
			Logger2.debug(TAG, StringFog.decrypt(""));

			if (channelWorker == null) {
				connect();
			} else {
				cn.jiguang.ap.b.a().b(1006, 3000L, handler);
			}
		} else {
			Logger2.debug(TAG, StringFog.decrypt(""));
			cn.jiguang.ap.b.a().b(1007, 3000L, handler);
		}
	}

	public final ChannelWorker getChannelWorker() {
		return channelWorker;
	}

	public final boolean isConnected() {
		return connected;
	}

	cn.jiguang.ap.a handler = new ControllerHandler(this);

}
