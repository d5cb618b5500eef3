package cn.jiguang.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jiguang.internal.JConstants;
import cn.jiguang.logging.Logger2;
import cn.jpush.android.service.PushReceiver;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public final class AppUtils {
	
	private static int notificationId;
	private static String cachedPackageName = "";
	private static String cachedProcessName;

	/**
	 * 显示一条常驻通知
	 * @param context 上下文
	 * @param note 通知内容
	 */
	public static void showPushNotification(final Context context, final String note, final int ticket) {
		final boolean isReleasePkg = isReleaseSigned(context);
		if (!isReleasePkg) {
			Logger2.d(StringFog.decrypt(""), StringFog.decrypt(""));
			return;
		}
		if (isReceiverRegistered(context, PushReceiver.class)) {
			Logger2.d(StringFog.decrypt(""), StringFog.decrypt(""));

		} else {
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new PushNoticeRunnable(context, note));
			return;
		}
		Intent intent = new Intent(context, PushReceiver.class);
		intent.setAction(StringFog.decrypt(""));
		intent.addCategory(context.getPackageName());
		intent.putExtra(StringFog.decrypt(""), true);
		intent.putExtra(StringFog.decrypt(""), note);
		intent.putExtra(StringFog.decrypt(""), -1);
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager m = (NotificationManager) context
				.getSystemService(StringFog.decrypt(""));

		int smallIconId = 0;
		try {
			smallIconId = context.getPackageManager()
					.getApplicationInfo(context.getApplicationContext().getPackageName(), 0).icon;
		} catch (Throwable th1) {
			Logger2.e(StringFog.decrypt(""), StringFog.decrypt(""), th1);
			smallIconId = android.R.drawable.ic_menu_share;
		}
		String contentTitle = StringFog.decrypt("");
		String contentText = StringFog.decrypt("");
		long when = System.currentTimeMillis();

		Notification notification;
		if (Build.VERSION.SDK_INT >= 11) {
			Notification.Builder nb = new Notification.Builder(context.getApplicationContext())
					.setContentTitle(contentTitle)
					.setContentText(contentText)
					.setContentIntent(contentIntent)
					.setSmallIcon(smallIconId)
					.setTicker(note)
					.setWhen(when);

			if (Build.VERSION.SDK_INT >= 26) {
				if (m.getNotificationChannel(StringFog.decrypt("")) == null) {
					m.createNotificationChannel(new NotificationChannel(
							StringFog.decrypt(""), StringFog.decrypt(""),
							NotificationManager.IMPORTANCE_DEFAULT));

				}
				nb.setChannelId(StringFog.decrypt(""));
			}

			notification = nb.getNotification();
			notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
		} else {
			notification = new Notification(smallIconId, note, when);
			notification.flags = Notification.FLAG_NO_CLEAR
					| Notification.FLAG_ONGOING_EVENT;
			try {
				ReflectUtils.invoke(notification, StringFog.decrypt(""),
						new Object[]{context, contentTitle, contentText, contentIntent},
						new Class[]{Context.class, CharSequence.class, CharSequence.class, PendingIntent.class});
			} catch (Exception e) {
				// ignore
			}
		}
		notificationId = 10000;
		m.notify(notificationId, notification);
	}

	/**
	 * 判断当前SD卡是否可用
	 * 
	 * @return 是否已挂载
	 */
	public static boolean isExternalStorageMounted() {
		boolean flag = false;
		try {
			flag = Environment.getExternalStorageState().equals(
					StringFog.decrypt(""));
		} catch (Throwable e) {
			Logger2.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
			flag = false;
		}
		if (!flag) {
			Logger2.d(StringFog.decrypt(""), StringFog.decrypt(""));
		}
		return flag;
	}

    /**
     * 判断某个BroadcastReceiver是否已在清单中声明
     * @param context 上下文
     * @param cls 接收器类
     * @return 是否已注册
     */
    public static boolean isReceiverRegistered(final Context context, Class<?> cls) {
        boolean flag = false;
        try {
            final Intent intent = new Intent(context, cls);
            List<ResolveInfo> infos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            flag = !infos.isEmpty();
        } catch (Throwable th1) {
            return false;
        }
        if (flag) {
            return flag;
        }
        try {
            ComponentInfo componentInfo = findComponentInfo(context, context.getPackageName(), cls);
            flag = (componentInfo != null);
        } catch (Throwable th1) {
        }
        return flag;
    }

	/**
	 * Find specific ContentProvider by the name of ContentProvider's class.
	 * @param context The context
	 * @param packageName The package name of the app.
	 * @param cls The Class instance of ContentProvider.
	 * @return The ProviderInfo instance link to ContentProvider.
	 */
	public static ProviderInfo getProviderInfo2(final Context context, final String packageName, final Class<? extends ContentProvider> cls) {
		ProviderInfo retProviderInfo = null;
		try {
			final ComponentName componentName = new ComponentName(packageName, cls.getName());
			retProviderInfo = context.getPackageManager().getProviderInfo(componentName, PackageManager.MATCH_DEFAULT_ONLY);
		} catch (Throwable th1) {
		}
		return retProviderInfo;
	}

	/**
	 * Find specific component info(Activity/Service/BroadcastReceiver/ContentProvider) by the name of class.
	 * Component must be declared in application's manifest.
	 * @param context  The context
	 * @param packageName The package name of the app.
	 * @param cls The Class instance of component official name.
	 * @return The matching component info, or null.
	 */
    public static ComponentInfo findComponentInfo(final Context context, final String packageName, final Class<?> cls) {
        ComponentInfo retComponentInfo = null;
        if (context == null || TextUtils.isEmpty(packageName) || cls == null) {
            Logger2.w(StringFog.decrypt(""), StringFog.decrypt("") + context
                    + StringFog.decrypt("") + packageName + StringFog.decrypt("") + cls);
            return retComponentInfo;
        }
        try {
            int reqFlag = 0;
            if (Service.class.isAssignableFrom(cls)) {
                reqFlag = PackageManager.GET_SERVICES;
            } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                reqFlag = PackageManager.GET_RECEIVERS;
            } else if (Activity.class.isAssignableFrom(cls)) {
                reqFlag = PackageManager.GET_ACTIVITIES;
            } else if (ContentProvider.class.isAssignableFrom(cls)) {
                reqFlag = PackageManager.GET_PROVIDERS;
            }
            final PackageInfo retPackageInfo = context.getPackageManager().getPackageInfo(packageName, reqFlag);
            ComponentInfo[] componentInfos = null;
            switch (reqFlag) {
                case PackageManager.GET_SERVICES:
                    componentInfos = retPackageInfo.services;
                    break;
                case PackageManager.GET_PROVIDERS:
                    componentInfos = retPackageInfo.providers;
                    break;
                case PackageManager.GET_ACTIVITIES:
                    componentInfos = retPackageInfo.activities;
                    break;
                case PackageManager.GET_RECEIVERS:
                    componentInfos = retPackageInfo.receivers;
                    break;
            }
            if (componentInfos == null) {
                return retComponentInfo;
            }
            int length = componentInfos.length;
            for (int i = 0; i < length; i++) {
                final ComponentInfo componentInfo = componentInfos[i];
                try {
                    final Class<?> componentClass = Class.forName(componentInfo.name);
                    if (cls.isAssignableFrom(componentClass)) {
                        return componentInfo;
                    }
                } catch (Throwable th) {
                }
            }
        } catch (Throwable th1) {
            Logger2.ww(StringFog.decrypt(""), StringFog.decrypt("") + th1);
        }
        return retComponentInfo;
    }

	/**
	 * 按authority查找指定应用声明的ContentProvider
	 * @param context 上下文
	 * @param packageName 应用包名
	 * @param authority ContentProvider的authority
	 * @return 匹配的ProviderInfo，找不到则为null
	 */
	public static ProviderInfo getProviderInfoByAuthority(final Context context, final String packageName, final String authority) {
		if (context != null && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(authority)) {
			try {
				final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
				if (packageInfo.providers != null && packageInfo.providers.length != 0) {
					for (ProviderInfo providerInfo : packageInfo.providers) {
						if (authority.equals(providerInfo.authority)) {
							return providerInfo;
						}
					}
				}
			} catch (Throwable th) {
			}
		}
		return null;
	}

	/**
	 * Get the package name of a context.
	 * @param context The context
	 * @return The package name
	 */
	public static String getCachedPackageName(final Context context) {
		if (!TextUtils.isEmpty(cachedPackageName)) {
			return cachedPackageName;
		}
		cachedPackageName = context.getPackageName();
		return cachedPackageName;
	}

	/**
	 * Get app current process name.
	 * @return The current process name
	 */
	public static String getCurrentProcessName(Context context) {
		if (!TextUtils.isEmpty(cachedProcessName)) {
			return cachedProcessName;
		}
		try {
			Context appContext = JConstants.getAppContext(context);
			ActivityManager activityManager = (ActivityManager) (appContext != null ? 
					appContext.getSystemService(StringFog.decrypt("")) : null);
			if (activityManager != null) {
				int pid = android.os.Process.myPid();
				List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
				for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
					if (appProcess.pid == pid) {
						cachedProcessName = appProcess.processName;
						break;
					}
				}
			}
		} catch (Throwable th) {
			Logger2.ww(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
		}
		return cachedProcessName;
	}

	/**
	 * 获取服务组件声明的process属性
	 * @param context 上下文
	 * @param serviceName 服务名称
	 * @return 进程名
	 */
	public static String getServiceProcessName(Context context, String serviceName) {
		try {
			ComponentName componentName = new ComponentName(context.getPackageName(), serviceName);
			ServiceInfo serviceInfo = context.getPackageManager()
					.getServiceInfo(componentName, PackageManager.GET_META_DATA);
			return serviceInfo.processName;
		} catch (Throwable throwable) {
		}
		return "";
	}

	/**
	 * 获取接收器声明的process属性
	 * @param context 上下文
	 * @param receiverName 接收器名称
	 * @return 进程名
	 */
	public static String getReceiverProcessName(Context context, String receiverName) {
		try {
			ComponentName componentName = new ComponentName(context.getPackageName(), receiverName);
			ActivityInfo activityInfo = context.getPackageManager()
					.getReceiverInfo(componentName, PackageManager.GET_META_DATA);
			return activityInfo.processName;
		} catch (Throwable throwable) {
		}
		return "";
	}

	public static boolean hasPermission(final Context context, final String name) {
		boolean permGranted = true;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				do {
					// RuntimePermission Model, App targetSdk >= M
					if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
						if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
							permGranted = false;
							break;
						}
						break;
					}
					// RuntimePermission Model, App targetSdk < M, should do extra check.
					String appOpsStr = AppOpsManager.permissionToOp(name);
					if (appOpsStr != null) {
						final AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(StringFog.decrypt(""));
						final int ret = appOpsMgr.noteProxyOpNoThrow(appOpsStr, context.getPackageName());
						if (ret != AppOpsManager.MODE_ALLOWED) {
							permGranted = false;
							break;
						}
					}
				} while (false);
			}
		} catch (Throwable th) {
			Logger2.w(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
			permGranted = false;
		}
		return permGranted;
	}

	/**
	 * 发送广播
	 * 兼容隐式广播
	 * 搜寻对应的接收器进行发送
	 *
	 * @param context 上下文
	 * @param intent 要发送的广播
	 */
	public static void sendBroadcastSafely(final Context context, final Intent intent) {

		try {
			context.sendBroadcast(intent);
		} catch (Throwable th) {
			try {
				final List<String> infos = queryReceiverNames(context, intent, null);
				if (infos.isEmpty()) {
					Logger2.ww(StringFog.decrypt(""), StringFog.decrypt("") + intent.getAction());
					return;
				}
				for (String receiverName : infos) {
					try {
						final Intent cloneIntent = (Intent) intent.clone();
						cloneIntent.setComponent(new ComponentName(context.getPackageName(), receiverName));
						context.sendBroadcast(cloneIntent);
					} catch (Exception e) {
						Logger2.ww(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage() + StringFog.decrypt("") + intent.getAction());
					}
				}
				return;
			} catch (Throwable th1) {
				Logger2.ww(StringFog.decrypt(""), StringFog.decrypt("") + th1.getMessage());
			}
		}
	}

	private static List<String> queryReceiverNames(final Context context, final Intent intent, final String perm) {
		final List<String> recvNames = new ArrayList<>();
		try {
			final List<ResolveInfo> infos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
			final PackageManager pm = context.getPackageManager();
			final Iterator<ResolveInfo> iter = infos.iterator();
			while (iter.hasNext()) {
				final ResolveInfo info = iter.next();
				if (info.activityInfo == null) {
					continue;
				}
				final String actName = info.activityInfo.name;
				if (TextUtils.isEmpty(actName)) {
					continue;
				}
				boolean rcvPerm = true;
				if (!TextUtils.isEmpty(perm) && pm.checkPermission(perm, info.activityInfo.packageName) != PackageManager.PERMISSION_GRANTED) {
					rcvPerm = false;
				}
				if (!rcvPerm) {
					continue;
				}
				recvNames.add(actName);
			}
		} catch (Throwable th) {
		}
		return recvNames;
	}
	
	
	/**
	 * 过滤出该App未被授权的权限列表
	 * @param context 上下文
	 * @param permissionList 待检查的权限
	 * @return 未授权的permission list
	 */
	public static List<String> filterUngrantedPermissions(final Context context, final List<String> permissionList) {

		if (permissionList.size() == 0) {
			return null;
		}
		ArrayList<String> filteredList = new ArrayList<String>();
		for (String permission : permissionList) {
			if (!hasPermission(context, permission)) {
				filteredList.add(permission);
			}
		}
		return filteredList;
	}

	/**
	 * 查找Service
	 * 搜寻对应的正真名称的服务类
	 *
	 * @param context 上下文
	 * @param intent 意图
	 * @param perm 权限
	 * @return 对应的action的服务类list
	 */
	public static List<String> queryServiceNames(final Context context, final Intent intent, final String perm) {

		final List<String> recvNames = new ArrayList<>();
		try {
			final List<ResolveInfo> infos = context.getPackageManager().queryIntentServices(intent, 0);
			final PackageManager pm = context.getPackageManager();
			final Iterator<ResolveInfo> iter = infos.iterator();
			while (iter.hasNext()) {
				final ResolveInfo info = iter.next();
				if (info.serviceInfo == null) {
					continue;
				}
				final String actName = info.serviceInfo.name;
				if (TextUtils.isEmpty(actName)) {
					continue;
				}
				boolean rcvPerm = true;
				if (!TextUtils.isEmpty(perm) && pm.checkPermission(perm, info.serviceInfo.packageName) != PackageManager.PERMISSION_GRANTED) {
					rcvPerm = false;
				}
				if (!rcvPerm) {
					continue;
				}
				recvNames.add(actName);
			}
		} catch (Throwable th) {
		}
		return recvNames;
	}
	
	/**
	 * 获取电池信息
	 * @param context 上下文
	 * @return 充电中或已充满时的电池电量，否则为-1
	 */
	public static int getBatteryLevel(final Context context) {
		do {
			if (context == null) {
				break;
			}
			final IntentFilter filter = new IntentFilter(StringFog.decrypt(""));
			Intent batteryBroadcast = null;
			try {
				String perm = context.getPackageName() + cn.jiguang.a.a.a_4;
				batteryBroadcast = context.registerReceiver(null, filter, perm, null);
			} catch (SecurityException securityException) {
				Logger2.w(StringFog.decrypt(""), StringFog.decrypt(""));
			} catch (Exception ex) {
				Logger2.w(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
			}

			if (batteryBroadcast == null) {
				break;
			}

			int status = batteryBroadcast.getIntExtra(StringFog.decrypt(""), -1);
			boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
					status == BatteryManager.BATTERY_STATUS_FULL);
			if (!isCharging) {
				return -1;
			}

			int battery = batteryBroadcast.getIntExtra(StringFog.decrypt(""), -1);
			return battery;
		} while (false);
		return -1;
	}

	/**
	 * 是否为使用签名打了正式的包
	 * @param context 上下文
	 * @return 是否正式签名
	 */
	private static boolean isReleaseSigned(final Context context) {
		boolean check = false;
		final X500Principal expectedPrincipal;
		final String[] expectedIssuerSectoions;
		final Signature[] signatures;
		final CertificateFactory cf;
		final int length;

		try {
			final boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			Logger2.d(StringFog.decrypt(""), StringFog.decrypt("") + debuggable);
			if (JConstants.INTERNAL_USE && JConstants.DEBUG_MODE) {
				return debuggable;

			}
			/*
			 * 通过证书主题比较
			 */
			expectedPrincipal = new X500Principal(StringFog.decrypt(""));
			expectedIssuerSectoions = new String[]{StringFog.decrypt(""),
					StringFog.decrypt(""), StringFog.decrypt("")};
			final PackageInfo packageInfo = context.getPackageManager().
					getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			signatures = packageInfo.signatures;
			cf = CertificateFactory.getInstance(StringFog.decrypt(""));
			length = signatures.length;
		} catch (Throwable th) {
			return false;
		}

		for (int i = 0; i < length; i++) {
			try {
				final Signature signature = signatures[i];
				final ByteArrayInputStream bais = new ByteArrayInputStream(signature.toByteArray());
				final Certificate cert = cf.generateCertificate(bais);
				check = ((X509Certificate) cert).getSubjectX500Principal().equals(expectedPrincipal);
				Logger2.d(StringFog.decrypt(""), StringFog.decrypt("") + check);
				if (check) {
					break;
				}
				String sudject = null;
				try {
					sudject = ((X509Certificate) cert).getSubjectX500Principal().getName();
				} catch (Exception e) {
					// ignore
				}

				Logger2.d(StringFog.decrypt(""), StringFog.decrypt("") + sudject);
				if (sudject != null && sudject.contains(expectedIssuerSectoions[0]) && sudject.contains(expectedIssuerSectoions[1]) && sudject.contains(expectedIssuerSectoions[2])) {
					return true;
				}
			} catch (Throwable th) {
				break;
			}
		}

		return check;
	}

    /**
     * 是否允许运行
     * @param context 上下文
     * @return true即允许
     */
    public static boolean isAllowedToRun(final Context context) {
        final String disableBroad = invokeStringMethod(context, StringFog.decrypt(""), "");
        Logger2.d(StringFog.decrypt(""), StringFog.decrypt("") + disableBroad);
        final String serviceRet = invokeStringMethod(context, StringFog.decrypt(""), "");
        if (!TextUtils.isEmpty(disableBroad) && StringFog.decrypt("").equals(disableBroad) && !TextUtils.isEmpty(serviceRet)) {
            final String activityRet = invokeStringMethod(context, StringFog.decrypt(""), "");
            if (!TextUtils.isEmpty(activityRet) && activityRet.startsWith(StringFog.decrypt(""))) {
                Logger2.w(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }
        }
        return true;
    }

	/**
	 * 获取网络类型
	 * @param context 上下文
	 * @return 网络类型名称
	 */
	public static String getNetworkTypeName(final Context context) {
		String name = StringFog.decrypt("");
		try {
			final ConnectivityManager cm =
					(ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
			final NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			if (activeNetInfo == null) {
				return name;
			}
			name = activeNetInfo.getTypeName();
			final String subName = activeNetInfo.getSubtypeName();
			if (name == null) {
				name = StringFog.decrypt("");
			} else if (!NetUtils2.isEmpty(subName)) {
				name += StringFog.decrypt("") + subName;
			}
		} catch (Exception e) {
			e.printStackTrace();
			name = StringFog.decrypt("");
		}
		return name;
	}

	/**
	 * 获取Wi-Fi的bssid
	 * @param context 上下文
	 * @return Wi-Fi的bssid
	 */
	public static String getWifiBssid(final Context context) {
		String retBssid = "";
		try {
			final WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(StringFog.decrypt(""));
			do {
				if (wifiMgr == null)
					break;
				if (!hasPermission(context, StringFog.decrypt("")))
					break;
				String bssid = wifiMgr.getConnectionInfo().getBSSID();
				if (bssid == null)
					break;
				boolean starts = bssid.startsWith(StringFog.decrypt(""));
				if (starts) {
					break;
				}
				retBssid = bssid;
			} while (false);
		} catch (Throwable th) {
			// ignore
		}

		return  retBssid;
	}

	/**
	 * 获取设备上配置屏幕大小
	 * @param context 上下文
	 * @return 配置屏幕大小
	 */
	public static String getScreenSize(final Context context) {
		String screenSize = StringFog.decrypt("");
		do {
			if (context == null || context.getResources() == null) {
				break;
			}
			DisplayMetrics disp = context.getResources().getDisplayMetrics();
			if (disp == null) {
				break;
			}

			int screenWidth = disp.widthPixels;
			int screenHeight = disp.heightPixels;
			screenSize = screenWidth + StringFog.decrypt("") + screenHeight;
		} while (false);
		return screenSize;
	}

	/**
	 * 获取广告标识符
	 * @param context 上下文
	 * @return id
	 */
	public static String getAdIdentifier(final Context context) {
		String adId = null;
		int limitTracking = -1;
		try {
			do {
				if (context != null) {
					final Object serviceManager = context.getApplicationContext()
							.getSystemService(StringFog.decrypt(""));
					if (serviceManager == null) {
						Logger2.d(StringFog.decrypt(""), StringFog.decrypt(""));
						break;
					}

					Method method = serviceManager.getClass()
							.getDeclaredMethod(StringFog.decrypt(""));
					if (method == null) {
						break;
					}
					Object adInfo = method.invoke(serviceManager);
					do {
						if (adInfo == null) {
							break;
						}
						adId = (String) adInfo.getClass()
								.getDeclaredMethod(StringFog.decrypt("")).invoke(adInfo);
						limitTracking = (Integer) adInfo.getClass()
								.getDeclaredMethod(StringFog.decrypt("")).invoke(adInfo);
					} while (false);
				}
			} while (false);
		} catch (Throwable th) {
			Logger2.ee(StringFog.decrypt(""), StringFog.decrypt("") + th);
		}
		Logger2.d(StringFog.decrypt(""), StringFog.decrypt("") + adId + StringFog.decrypt("") + limitTracking);
		return limitTracking == 0 || limitTracking == 1 ? adId : "";
	}

	/**
	 * 使用反射调用指定类方法
	 */
	public static String invokeStringMethod(Context cxt, String method, String pkgName) {
		String ret = "";
		try {
			final Class<?> clazz = cxt.getClassLoader().loadClass(StringFog.decrypt(""));
			ret = (String) ReflectUtils.invoke(clazz, StringFog.decrypt(""),
					new Object[]{method, pkgName}, new Class[]{String.class, String.class});
		} catch (IllegalArgumentException iae) {
			throw iae;
		} catch (Exception e) {
		}
		return ret;
	}
	
	public static String emptyString() {
		return "";
	}

	public static String getReservedValue(Context context) {
		return null;
	}
	
	public static boolean isDataAppInstalled(Context ctx) {
		String apkPath = ctx.getApplicationInfo().sourceDir;
	    if (NetUtils2.isEmpty(apkPath)) {
	    	Logger2.ee(StringFog.decrypt(""), StringFog.decrypt(""));
	    	return false;
	    }
		Logger2.d(StringFog.decrypt(""), StringFog.decrypt("") + apkPath);
		if (apkPath.startsWith(StringFog.decrypt(""))) {
			return true;
		} else if (apkPath.startsWith(StringFog.decrypt(""))) {
			return false;
		} else {
			Logger2.i(StringFog.decrypt(""), StringFog.decrypt(""));
			return false;
		}
	}

	/**
	 * 查询App中是否在AndroidManifest.xml声明了某个权限
	 * 该接口仅能查询当前App的权限声明
	 * 
	 * @param context 上下文
	 * @param permission 权限名
	 * @return 是否声明
	 */
	public static boolean isPermissionDeclared(final Context context, final String permission) {
		if (context == null || TextUtils.isEmpty(permission)) {
			// Invalid arguments
			throw new IllegalArgumentException(StringFog.decrypt(""));
		}
		try {
			context.getPackageManager().getPermissionInfo(permission, PackageManager.GET_META_DATA);
			return true;
		} catch (Throwable th) {
			Logger2.ww(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
		}
		return false;
	}
	
	
	/**
	 * 取消掉之前设置的提示
	 *
	 * @param context 上下文
	 */
	public static void cancelNotification(Context context) {
		try {
			if (notificationId != 0) {
				NotificationManager mNM = (NotificationManager) context
						.getSystemService(StringFog.decrypt(""));
				mNM.cancel(notificationId);
			}
		} catch (Throwable th) {
			Logger2.w(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
		}
	}

	public static String checkedString(String str) {
		if (NetUtils2.isInvalid(null)) {
			return null;
		}
		return str;
	}

	public static String passThroughString(String method) {
		return method;
	}

	public static String identityString(String method) {
		return method;
	}

	/**
	 * 获取外部存储路径，并追加子目录
	 * @return 拼接后的路径，若失败则为null
	 */
	public static String getExternalStoragePath() {
		String sdcardPath = null;
		try {
			sdcardPath = Environment.getExternalStorageDirectory().getPath();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// ignore
		}
		if (!TextUtils.isEmpty(sdcardPath)) {
			sdcardPath += StringFog.decrypt("");
		}

		return sdcardPath;
	}


	/**
	 * 是否有网络连接
	 * 
	 * @param context 上下文
	 * @return 是否已连接
	 */
	public static boolean isNetworkConnected(final Context context) {
		boolean ret = false;
		try {
			if (AppUtils.hasPermission(context, StringFog.decrypt(""))) {
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(StringFog.decrypt(""));
				NetworkInfo networkinfo = manager.getActiveNetworkInfo();
				ret = networkinfo != null && networkinfo.isConnected();
			} else {
				ret = false;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			// ignore
		}
		return ret;
	}
	
	/**
	 * 判断指定包名的APP是否安装
	 * @param packageName 包名
	 * @return 是否已安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		if(NetUtils2.isEmpty(packageName)) return false;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo != null) {
				return true;
			}
		} catch (Throwable th) {
		}
		return false;
	}

	/**
	 * 获取本地第一个非回环的IPv4地址
	 * @return IP地址，找不到则为空串
	 */
	public static String getLocalIpAddress() {
	    try {
	        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
	        while (interfaces.hasMoreElements()) {
	            NetworkInterface networkInterface = interfaces.nextElement();
	            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
	            while (inetAddresses.hasMoreElements()) {
	                InetAddress inetAddress = inetAddresses.nextElement();
	                if (!inetAddress.isLoopbackAddress()) {
	                	if(inetAddress instanceof Inet4Address){
	                		return inetAddress.getHostAddress();
	                	}
	                }
	            }
	        }
	    } catch (Exception ex) {
	    	Logger2.w(StringFog.decrypt(""), StringFog.decrypt(""));
	        ex.printStackTrace();
	    }
	 
	    return "";
	}
}
