package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.asus.push.DataBuffer;
import cn.asus.push.IAIDLInvoke;
import cn.jpush.android.core.PushCore;
import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * This class deal with Service binding,service connection.
 */
public final class ServiceBinder extends RemoteConnection {

	IAIDLInvoke service = null;

	@Override
	public final boolean bind() {

		if (connecting.get()) {
			Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
			return false;
		}

		connecting.set(true);

		boolean success = false;

		try {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(PushCore.servicePackage,
					StringFog.decrypt("")));
			BinderConnection sc = new BinderConnection(this);
			success = PushCore.appContext.bindService(intent, sc, Context.BIND_AUTO_CREATE);
			Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + success);
			if (!success) {
				connecting.set(false);
			}
			else {
				IBinder binder = sc.binders.take();
				service = IAIDLInvoke.Stub.asInterface(binder);
			}
		}
		catch (Throwable e) {
			Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
			connecting.set(false);
			success = false;
		}

		return success;

	}

	@Override
	public final boolean isAlive() {

		if (this.service == null) {
			return false;
		}

		return this.service.asBinder().isBinderAlive();
	}

	@Override
	public final void send(final String cmd, final String data) {

		if (this.service == null) {
			Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
			return;
		}

		try {
			Bundle bundle = new Bundle();
			bundle.putString(StringFog.decrypt(""), data);
			DataBuffer msg = new DataBuffer(cmd, bundle);
			service.asyncCall(msg, new PushCallback());
		}
		catch (Throwable e) {
			Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
		}

	}

}
