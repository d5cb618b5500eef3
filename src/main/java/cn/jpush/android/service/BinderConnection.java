package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderConnection implements ServiceConnection {

	public final LinkedBlockingQueue<IBinder> binders;

	final ServiceBinder owner;

	BinderConnection(final ServiceBinder binder) {
		this.owner = binder;
		this.binders = new LinkedBlockingQueue<IBinder>(1);
	}

	@Override
	public final void onServiceConnected(final ComponentName componentName, final IBinder service) {
		try {

			RemoteConnection.connecting.set(false);
			Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + componentName);
			if (service != null) {
				this.binders.put(service);
			}
			else {
				Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
			}
		}
		catch (Throwable e) {
		}

	}

	@Override
	public final void onServiceDisconnected(final ComponentName componentName) {
		RemoteConnection.connecting.set(false);
		this.owner.service = null;
		Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + componentName);
	}

}
