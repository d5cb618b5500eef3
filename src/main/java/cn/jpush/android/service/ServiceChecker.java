package cn.jpush.android.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Check If the phone has specific service.
 */
public final class ServiceChecker {

	public static boolean hasService(final Context ctxt, final String servicePkg) {

		ServiceInfo[] services = null;
		try {
			services = ctxt.getPackageManager()
					.getPackageInfo(servicePkg, PackageManager.GET_SERVICES).services;
		}
		catch (PackageManager.NameNotFoundException e) {
		}

		if (services == null) {
			Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + servicePkg);
			return false;
		}

		for (int i = 0; i < services.length; i++) {
			Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + services[i].name);
			if (StringFog.decrypt("").equalsIgnoreCase(services[i].name)) {
				return true;
			}
		}

		return false;
	}
}
