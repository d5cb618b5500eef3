package com.qq.ads.comm;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

public class DownloadService extends Service {

	private SVSD delegate;

	private boolean initDelegate(String appId) {
		if (delegate == null) {
			try {
				if (GDTADManager.getInstance().initWith(getApplicationContext(), appId)) {
					delegate = GDTADManager.getInstance().getPM().getPOFactory().getAPKDownloadServiceDelegate(this);
					delegate.onCreate();
				} else {
					GDTLogger.report(StringFog.decrypt(""));
				}
			}catch (Throwable e){
				e.printStackTrace();
				PM pm = GDTADManager.getInstance().getPM();
				if(pm != null) {
					pm.autoRollbackPlugin(e.toString());
				}
			}
		}
		return delegate != null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		GDTLogger.d(StringFog.decrypt(""));
		if (delegate != null) {
			return delegate.onBind(intent);
		}
		String appkey = intent.getStringExtra(StringFog.decrypt(""));
		GDTLogger.d(StringFog.decrypt("") + appkey);
		if (!StringUtil.isEmpty(appkey) && initDelegate(appkey)) {
			return delegate.onBind(intent);
		} else {
			return null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (delegate != null) {
			delegate.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (delegate != null) {
			delegate.onDestroy();
		}
	}

	@Override
	public void onLowMemory() {
		if (delegate != null) {
			delegate.onLowMemory();
		}
	}

	@Override
	public void onRebind(Intent intent) {
		if (delegate != null) {
			delegate.onRebind(intent);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}

		String appkey = intent.getStringExtra(StringFog.decrypt(""));
		if (!StringUtil.isEmpty(appkey) && initDelegate(appkey)) {
			return delegate.onStartCommand(intent, flags, startId);
		}
		GDTLogger.w(StringFog.decrypt(""));
		return START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		if (delegate != null) {
			delegate.onTaskRemoved(rootIntent);
		}
	}

	@Override
	public void onTrimMemory(int level) {
		if (delegate != null) {
			delegate.onTrimMemory(level);
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		if (delegate != null) {
			return delegate.onUnbind(intent);
		}
		return super.onUnbind(intent);
	}
}
