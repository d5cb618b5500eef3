package cn.jpush.android.notification;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jiguang.api.JCoreManager;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.api.PushNotificationBuilder;
import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.message.PushMessage;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.h;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.helper.EventReporter;
import cn.jpush.android.network.HttpFetcher;
import cn.jpush.android.support.AppUtils;
import cn.jpush.android.support.DateFormatCache;
import cn.jpush.android.notification.c;
import cn.jpush.android.notification.e;
import cn.jpush.android.notification.f;
import cn.jpush.android.service.JNotifyActivity;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.Adler32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {

	private static final String TAG = StringFog.decrypt("");

	private static Boolean lastNotificationEnabled;

	private static int flagsForPriority(int priority) {
		int flags = 1;
		if (priority == 1) {
			flags = 16;
		} else if (priority == 2) {
			flags = 32;
		}
		return flags;
	}

	public static int getNotificationId(PushMessage pushMessage) {
		return parseId(TextUtils.isEmpty(pushMessage.localExtra) ? pushMessage.msgId : pushMessage.localExtra);
	}

	public static int parseId(String cap) {
		if (TextUtils.isEmpty(cap)) {
			Logger.d(TAG, StringFog.decrypt(""));
			return 0;
		}
		int nId = 0;
		try {
			nId = Integer.valueOf(cap);
		} catch (Exception ex) {
			Logger.w(TAG, StringFog.decrypt(""));
			Adler32 adler = new Adler32();
			adler.update(cap.getBytes());
			nId = (int) (adler.getValue());
			if (nId < 0) {
				nId = Math.abs(nId);
			}
		}
		return nId;
	}

	static Notification buildNotification(Notification.Builder n) {
		try {
			if (Build.VERSION.SDK_INT >= 16) {
				return n.build();
			} else {
				return n.getNotification();
			}
		} catch (Throwable t) {
			Logger.ww(TAG, StringFog.decrypt("") + t.getMessage());
			return null;
		}
	}

	private static Notification createNotification(Context context, PushMessage pushMessage, RemoteViews remoteViews, boolean isMock, c smallIcon,
			c largeIcon) {

		cn.jpush.android.o.a.a_2 notifyParams = new cn.jpush.android.o.a.a_2(pushMessage.notificationChannelId, "", pushMessage.notificationPriority, pushMessage.notificationAlertType, pushMessage.actionUri);
		cn.jpush.android.o.a.a(context, notifyParams);

		Notification n;
		if (Build.VERSION.SDK_INT >= 11) {
			Notification.Builder builder = new Notification.Builder(context);

			builder.setContentTitle(pushMessage.notificationTitle).setContentText(pushMessage.notificationContent).setTicker(pushMessage.notificationContent);

			if (isMock && Build.VERSION.SDK_INT >= 20) {
				String group;
				if (h.b()) {
					builder.setGroupSummary(true);
					int group_id = new Random(System.currentTimeMillis()).nextInt();
					group = StringFog.decrypt("") + group_id;
				} else {
					builder.setGroupSummary(false);
					group = StringFog.decrypt("");
				}
				builder.setGroup(group);
			}

			if (isMock) {
				builder.setSmallIcon(android.R.color.transparent);
				if (h.c() == -1) {
					int type = largeIcon.a();
					if (type == 102) {
						if (Build.VERSION.SDK_INT >= 23) {
							builder.setLargeIcon((Icon) largeIcon.b());
						}
					} else if (type == 100) {
						builder.setLargeIcon(largeIcon.c());
					} else {
						Logger.d(TAG, StringFog.decrypt(""));
					}
				}
			} else {
				applySmallAndLargeIcon(JPushConstants.mApplicationContext, builder, smallIcon, largeIcon);
			}

			if (Build.VERSION.SDK_INT >= 17) {
				builder.setShowWhen(true);
			}

			applyBuilderParams(context, builder, notifyParams);

			if (Build.VERSION.SDK_INT >= 16) {
				// Expanded styles only apply when no custom content view is used
				if (remoteViews == null) {
					if (pushMessage.notificationStyle == 1 && !TextUtils.isEmpty(pushMessage.notificationBigText)) {
						Notification.BigTextStyle bs = new Notification.BigTextStyle();
						bs.bigText(pushMessage.notificationBigText);
						builder.setStyle(bs);
					}

					if (pushMessage.notificationStyle == 2 && !TextUtils.isEmpty(pushMessage.notificationInbox)) {
						Notification.InboxStyle bs = new Notification.InboxStyle();
						try {
							TreeMap<String, String> map = new TreeMap<String, String>();
							JSONObject pJsonObj = new JSONObject(pushMessage.notificationInbox);
							for (Iterator<?> it = pJsonObj.keys(); it.hasNext();) {
								String key = String.valueOf(it.next());
								map.put(key, pJsonObj.optString(key));
							}

							for (String line : map.values()) {
								bs.addLine(line);
							}
							bs.setSummaryText(StringFog.decrypt("") + pJsonObj.length()
									+ StringFog.decrypt(""));
						} catch (Throwable t) {
							Logger.ee(TAG, StringFog.decrypt("") + t.getMessage());
						}
						builder.setStyle(bs);
					}

					if (pushMessage.notificationStyle == 3 && !TextUtils.isEmpty(pushMessage.notificationBigPicPath)) {
						Logger.i(TAG, StringFog.decrypt("") + pushMessage.notificationBigPicPath);
						try {
							Notification.BigPictureStyle bps = new Notification.BigPictureStyle();
							bps.bigPicture(BitmapFactory.decodeFile(pushMessage.notificationBigPicPath));
							builder.setStyle(bps);
						} catch (OutOfMemoryError oom) {
							Logger.ww(TAG, StringFog.decrypt("") + oom);
						} catch (Throwable t) {
							Logger.ww(TAG, StringFog.decrypt("") + t);
						}
					}
				}

				if (!TextUtils.isEmpty(pushMessage.notificationCategory) && Build.VERSION.SDK_INT >= 21) {
					builder.setCategory(pushMessage.notificationCategory);
				}
			}

			if (remoteViews != null) {
				builder.setContent(remoteViews);
			}

			n = buildNotification(builder);
		} else {
			n = new Notification(f.a(context), pushMessage.notificationContent, System.currentTimeMillis());
			applyLegacyParams(n, notifyParams);
			if (pushMessage.notificationTitle == null) {
				pushMessage.notificationTitle = context.getApplicationInfo().name;
			}
			if (remoteViews != null) {
				n.contentView = remoteViews;
			} else {
				setLegacyEventInfo(n, context, pushMessage.notificationTitle, pushMessage.notificationContent, null);
			}
		}
		return n;
	}

	public static Intent createPushIntent(Context context, String action, PushMessage pushMessage) {
		Intent i = new Intent(action);
		i.setClass(context, PushActivity.class);

		if (pushMessage != null) {
			i.putExtra(StringFog.decrypt(""), pushMessage.toJson());
		}

		if (!AppUtils.isAppInForeground(context) && Build.VERSION.SDK_INT >= 11) {
			i.addFlags(32768);
		}

		return i;
	}

	public static Uri buildResourceUri(Context context, String resouceName) {
		try {
			if (!TextUtils.isEmpty(resouceName)) {
				int voiceId = context.getResources().getIdentifier(resouceName, StringFog.decrypt(""), context.getPackageName());
				if (voiceId == 0) {
					Logger.d(TAG, StringFog.decrypt("") + resouceName);
					return null;
				}
				Uri result = Uri.parse(StringFog.decrypt("") + context.getPackageName()
						+ StringFog.decrypt("") + resouceName);
				Logger.d(TAG, StringFog.decrypt("") + result);
				return result;
			}
		} catch (Throwable t) {
			Logger.w(TAG, StringFog.decrypt("") + t);
		}

		return null;
	}

	private static PushNotificationBuilder createNotificationBuilder(Context context, NotificationMessage message) {
		try {
			Class<?> factory = Class.forName(StringFog.decrypt(""));
			Method m = factory.getDeclaredMethod(StringFog.decrypt(""), Context.class,
					NotificationMessage.class);
			return (PushNotificationBuilder) m.invoke(factory, context, message);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}

	public static PushMessage getPushMessage(Context context, Intent intent) {
		String str = intent.getStringExtra(StringFog.decrypt(""));
		if (TextUtils.isEmpty(str)) {
			return null;
		} else {
			return PushMessage.parse(str);
		}
	}

	public static c buildIconInfo(Context context, String iconType, String packageName, String pkgIconName, String notifyMsgId) {
		c n = new c();

		String pkgIconPath = "";
		int pkgIconId = 0;
		try {
			if (!TextUtils.isEmpty(iconType)) {
				if (!TextUtils.isEmpty(pkgIconName)) {
					if (AppUtils.isValidFormat(pkgIconName)) {
						pkgIconPath = downloadIfAllowed(JPushConstants.mApplicationContext, pkgIconName);
					} else {
						pkgIconId = JPushConstants.mApplicationContext.getResources().getIdentifier(pkgIconName,
								StringFog.decrypt(""), JPushConstants.mApplicationContext.getPackageName());
					}
				}
			} else {
				Logger.d(TAG, StringFog.decrypt(""));
			}
		} catch (Throwable th) {
			Logger.d(TAG, StringFog.decrypt("") + th.getMessage());
		}

		if (!TextUtils.isEmpty(pkgIconPath)) {
			Bitmap icon = null;
			try {
				if (cn.jpush.android.t.c.a(pkgIconPath)) {
					icon = BitmapFactory.decodeFile(pkgIconPath);
				}

				if (icon != null) {
					Logger.d(TAG, StringFog.decrypt("") + icon);
					n.a(100);
					n.a(icon);
					return n;
				}
				Logger.d(TAG, StringFog.decrypt(""));

				if (Build.VERSION.SDK_INT >= 23) {
					Icon iconIcon = loadFileIcon(pkgIconPath);
					if (iconIcon != null) {
						Logger.d(TAG, StringFog.decrypt("") + pkgIconPath);
						n.a(102);
						n.a(iconIcon);
						return n;
					}
				}
			} catch (Throwable th) {
				Logger.w(TAG, StringFog.decrypt(""));
			}
		}

		if (pkgIconId != 0) {
			n.a(101);
			n.b(pkgIconId);
			Logger.d(TAG, StringFog.decrypt("") + pkgIconId
					+ StringFog.decrypt("") + pkgIconName);
			return n;
		}

		if (!TextUtils.isEmpty(packageName) && !packageName.equals(context.getPackageName())) {
			try {
				if (!AppUtils.isPackageInstalled(context, packageName)) {
					Logger.w(TAG, StringFog.decrypt("") + packageName
							+ StringFog.decrypt(""));
					n.c(993);
					return n;
				}

				Bitmap icon = getAppIconBitmap(context, packageName);
				if (icon == null) {
					Logger.w(TAG, StringFog.decrypt(""));
					n.c(972);
					return n;
				}
				n.a(100);
				n.a(icon);
				Logger.d(TAG, StringFog.decrypt(""));
				return n;
			} catch (Throwable th) {
				Logger.w(TAG, StringFog.decrypt("")
						+ th.getMessage());
				n.c(972);
				return n;
			}
		}

		int smallIconId = f.a(context);
		if (smallIconId != 0) {
			n.a(101);
			n.b(smallIconId);
			Logger.d(TAG, StringFog.decrypt("") + smallIconId);
			return n;
		}

		n.c(972);
		return n;
	}

	/**
	 * Builds the custom content view.
	 *
	 * @return the RemoteViews, null when required resources are missing, 1 when the small icon could not be set,
	 *         2 when the large icon is missing for style 1
	 */
	private static Object createRemoteViews(Context context, PushMessage pushMessage, c smallIcon, c largeIcon) {
		if (Build.VERSION.SDK_INT >= 11) {
			cn.jpush.android.helper.e.a(JPushConstants.mApplicationContext);
		}

		Context appContext = JPushConstants.getAppContext(context);
		String pkg = appContext.getPackageName();
		int id_jpush_layout_id = appContext.getResources().getIdentifier(StringFog.decrypt(""),
				StringFog.decrypt(""), pkg);

		Logger.d(TAG, StringFog.decrypt("") + id_jpush_layout_id);

		if (id_jpush_layout_id <= 0) {
			return null;
		}
		int markerId = appContext.getResources().getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), pkg);
		int colorMarkerId = appContext.getResources().getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), pkg);

		Logger.d(TAG, StringFog.decrypt("") + Build.VERSION.SDK_INT + StringFog.decrypt("")
				+ markerId + StringFog.decrypt("") + colorMarkerId);

		if (Build.VERSION.SDK_INT >= 29 && colorMarkerId <= 0) {
			return null;
		}
		boolean needSetTextColor = !(Build.VERSION.SDK_INT >= 21 && colorMarkerId > 0);

		int root_id = appContext.getResources().getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), pkg);

		int vendorId = h.c();
		Logger.d(TAG, StringFog.decrypt("") + vendorId);

		int tips_id = appContext.getResources().getIdentifier(
				StringFog.decrypt(""), StringFog.decrypt(""), pkg);
		int group_id;
		if (vendorId != 0) {
			group_id = appContext.getResources().getIdentifier(
					StringFog.decrypt("") + vendorId, StringFog.decrypt(""), pkg);
			if (group_id <= 0) {
				Logger.ww(TAG, StringFog.decrypt("") + vendorId
						+ StringFog.decrypt(""));
				return null;
			}
		} else {
			group_id = 0;
		}

		String stylePrefix;
		if (vendorId == 0) {
			stylePrefix = "";
		} else {
			stylePrefix = StringFog.decrypt("") + vendorId + StringFog.decrypt("");
		}

		int title = appContext.getResources().getIdentifier(
				StringFog.decrypt("") + stylePrefix + StringFog.decrypt(""),
				StringFog.decrypt(""), pkg);
		int msg = appContext.getResources().getIdentifier(
				StringFog.decrypt("") + stylePrefix + StringFog.decrypt(""),
				StringFog.decrypt(""), pkg);
		int image_id = appContext.getResources().getIdentifier(
				StringFog.decrypt("") + stylePrefix + StringFog.decrypt(""),
				StringFog.decrypt(""), pkg);
		int time = appContext.getResources().getIdentifier(
				StringFog.decrypt("") + stylePrefix + StringFog.decrypt(""),
				StringFog.decrypt(""), pkg);
		int msg1 = appContext.getResources().getIdentifier(
				StringFog.decrypt(""), StringFog.decrypt(""), pkg);
		int title1 = appContext.getResources().getIdentifier(
				StringFog.decrypt(""), StringFog.decrypt(""), pkg);
		int extra_id = appContext.getResources().getIdentifier(
				StringFog.decrypt(""), StringFog.decrypt(""), pkg);
		int image_small_id = appContext.getResources().getIdentifier(
				StringFog.decrypt(""), StringFog.decrypt(""), pkg);

		if (vendorId == 0) {
			Logger.d(TAG, StringFog.decrypt("") + id_jpush_layout_id
					+ StringFog.decrypt("") + tips_id + StringFog.decrypt("")
					+ image_id + StringFog.decrypt("") + title
					+ StringFog.decrypt("") + msg + StringFog.decrypt("")
					+ image_small_id + StringFog.decrypt("") + time + StringFog.decrypt("")
					+ extra_id + StringFog.decrypt("") + title1
					+ StringFog.decrypt("") + msg1);
			if (id_jpush_layout_id <= 0 || root_id <= 0 || tips_id <= 0 || title <= 0 || msg <= 0 || image_id <= 0
					|| image_small_id <= 0 || time <= 0 || extra_id <= 0 || title1 <= 0 || msg1 <= 0) {
				Logger.ww(TAG, StringFog.decrypt(""));
				return null;
			}
		} else {
			Logger.d(TAG, StringFog.decrypt("") + id_jpush_layout_id
					+ StringFog.decrypt("") + group_id + StringFog.decrypt("")
					+ title + StringFog.decrypt("") + msg
					+ StringFog.decrypt("") + image_id + StringFog.decrypt("") + time);
			if (id_jpush_layout_id <= 0 || root_id <= 0 || group_id <= 0 || title <= 0 || msg <= 0 || image_id <= 0
					|| time <= 0) {
				Logger.ww(TAG, StringFog.decrypt(""));
				return null;
			}
		}

		RemoteViews views = new RemoteViews(appContext.getPackageName(), id_jpush_layout_id);

		if (needSetTextColor) {
			try {
				int titleColor = cn.jpush.android.helper.e.a();
				int contentColor = cn.jpush.android.helper.e.b();
				views.setTextColor(title, titleColor);
				if (vendorId == 0) {
					views.setTextColor(time, contentColor);
					views.setTextColor(extra_id, titleColor);
					views.setTextColor(title1, titleColor);
				} else {
					views.setTextColor(time, contentColor);
				}
				views.setTextColor(msg1, contentColor);
				views.setTextColor(msg, contentColor);
			} catch (Throwable t) {
				Logger.d(TAG, StringFog.decrypt("") + t.getMessage());
			}
		}

		float msgSize = cn.jpush.android.helper.e.d();
		if (msgSize != -1.0F && Build.VERSION.SDK_INT >= 16) {
			views.setTextViewTextSize(msg, 0, msgSize);
			views.setTextViewTextSize(msg1, 0, msgSize);
		}

		String title_str = pushMessage.subTitle;
		String bigTitle = "";
		int largeTitleType;
		try {
			JSONObject noticonfig = new JSONObject(pushMessage.notificationExtras);
			bigTitle = noticonfig.optString(StringFog.decrypt(""));
			largeTitleType = noticonfig.optInt(StringFog.decrypt(""));
		} catch (Throwable th) {
			largeTitleType = 0;
		}
		if (!TextUtils.isEmpty(title_str) || TextUtils.isEmpty(bigTitle)) {
			bigTitle = title_str;
		}

		boolean showBigPicture;
		if (vendorId == 0) {
			views.setViewVisibility(tips_id, 0);
			if (TextUtils.isEmpty(bigTitle)) {
				views.setTextViewText(title, pushMessage.notificationTitle);
				views.setViewVisibility(title1, 8);
			} else if (appContext.getApplicationInfo().targetSdkVersion >= 24) {
				views.setTextViewText(title, bigTitle);
				views.setTextViewText(title1, pushMessage.notificationTitle);
				views.setViewVisibility(title1, 0);
				if (h.d()) {
					views.setViewVisibility(msg, 8);
					views.setTextViewText(msg1, pushMessage.notificationContent);
					views.setViewVisibility(msg1, 0);
				}
				float titleSize = cn.jpush.android.helper.e.c();
				if (titleSize != -1.0F && Build.VERSION.SDK_INT >= 16) {
					views.setTextViewTextSize(title1, 0, titleSize);
				}
			} else {
				views.setTextViewText(title, pushMessage.notificationTitle);
				views.setViewVisibility(title1, 8);
			}
			showBigPicture = false;
		} else {
			views.setViewVisibility(tips_id, 8);
			views.setViewVisibility(group_id, 0);
			if (!TextUtils.isEmpty(bigTitle) && largeTitleType != 1) {
				showBigPicture = true;
			} else {
				bigTitle = pushMessage.notificationTitle;
				showBigPicture = false;
			}
			views.setTextViewText(title, bigTitle);
			float titleSize = cn.jpush.android.helper.e.c();
			if (titleSize != -1.0F && Build.VERSION.SDK_INT >= 16) {
				views.setTextViewTextSize(title, 0, titleSize);
			}
		}
		views.setTextViewText(msg, pushMessage.notificationContent);
		views.setTextViewText(time, new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault())
				.format(new Date(System.currentTimeMillis())));

		Logger.d(TAG, StringFog.decrypt("") + vendorId
				+ StringFog.decrypt("") + showBigPicture);

		if (vendorId == 0 || showBigPicture) {
			boolean smallIconIsValid = false;
			int type = smallIcon.a();
			if (type == 102) {
				if (Build.VERSION.SDK_INT >= 23) {
					if (vendorId == 0) {
						views.setImageViewIcon(image_small_id, (Icon) smallIcon.b());
					}
					if (showBigPicture) {
						views.setImageViewIcon(image_id, (Icon) smallIcon.b());
					}
					Logger.d(TAG, StringFog.decrypt(""));
					smallIconIsValid = true;
				}
			} else if (type == 100) {
				if (vendorId == 0) {
					views.setImageViewBitmap(image_small_id, smallIcon.c());
				}
				if (showBigPicture) {
					views.setImageViewBitmap(image_id, smallIcon.c());
				}
				Logger.d(TAG, StringFog.decrypt(""));
				smallIconIsValid = true;
			} else if (type == 101) {
				boolean drawableLoaded;
				try {
					appContext.getResources().getDrawable(smallIcon.d());
					drawableLoaded = true;
				} catch (Throwable t) {
					Logger.w(TAG, StringFog.decrypt(""));
					drawableLoaded = false;
				}

				if (drawableLoaded) {
					Logger.d(TAG, StringFog.decrypt("") + smallIcon.d());
					if (vendorId == 0) {
						views.setImageViewResource(image_small_id, smallIcon.d());
					}
					if (showBigPicture) {
						views.setImageViewResource(image_id, smallIcon.d());
					}
					smallIconIsValid = true;
				}
			}

			if (!smallIconIsValid) {
				EventReporter.reportAction(pushMessage.msgId, 972, appContext);
				return 1;
			}
		}

		if (showBigPicture) {
			return views;
		}

		int type = largeIcon.a();
		if (type == 102) {
			if (Build.VERSION.SDK_INT >= 23) {
				views.setImageViewIcon(image_id, (Icon) largeIcon.b());
			}
		} else if (type == 100) {
			views.setImageViewBitmap(image_id, largeIcon.c());
		} else {
			Logger.d(TAG, StringFog.decrypt(""));
			if (vendorId == 1) {
				EventReporter.reportAction(pushMessage.msgId, 973, appContext);
				return 2;
			}
		}

		return views;
	}

	private static String downloadToLocal(Context context, String img, String id) {
		if (!img.endsWith(StringFog.decrypt("")) && !img.endsWith(StringFog.decrypt(""))) {
			Logger.i(TAG, StringFog.decrypt(""));
			return "";
		}
		Logger.i(TAG, StringFog.decrypt(""));

		String fileName = id + img.substring(img.lastIndexOf(StringFog.decrypt("")));
		String iconPath = cn.jpush.android.t.c.c(context, id) + fileName;
		Logger.i(TAG, StringFog.decrypt("") + iconPath);

		byte[] result = HttpFetcher.downloadBytesWithDelay(img, 5, 5000L, 4);
		if (result != null && cn.jpush.android.t.c.a(iconPath, result)) {
			return iconPath;
		}
		return "";
	}

	public static void setLegacyEventInfo(Notification n, Context context, String contentTitle, String contentText,
			PendingIntent contentIntent) {
		try {
			Class.forName(StringFog.decrypt(""))
					.getDeclaredMethod(StringFog.decrypt(""), Context.class, CharSequence.class,
							CharSequence.class, PendingIntent.class)
					.invoke(n, context, contentTitle, contentText, contentIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void applyLegacyParams(Notification n, cn.jpush.android.o.a.a_2 params) {
		try {
			if (params != null && Build.VERSION.SDK_INT < 16) {
				n.defaults = params.e;
				n.sound = params.g;
			}
		} catch (Throwable t) {
		}
	}

	public static void cancelPendingNotifications(Context context) {
		while (true) {
			Integer integer = e.a();
			if (integer.intValue() == 0) {
				return;
			}
			cancelNotificationById(context, integer.intValue());
		}
	}

	/**
	 * Records the notification id and cancels the oldest one once the configured limit is exceeded.
	 */
	public static void checkBadgeLimit(Context context, int notifyId) {
		if (!e.b(notifyId)) {
			e.a(notifyId);
		}

		Logger.d(TAG, StringFog.decrypt("") + e.b() + StringFog.decrypt("")
				+ cn.jpush.android.cache.a.i(context));

		if (e.b() > cn.jpush.android.cache.a.i(context)) {
			int id = e.a();
			if (id != 0) {
				cancelNotificationById(context, id);
			}
		}
	}

	public static void reportEvent(Context context, int type, int returnCode, String responseMessage) {
		// No-op.
	}

	public static void sendMessageReceiverBroadcast(Context context, int type, int returnCode, String responseMessage, Bundle bundle) {
		try {
			String messageReceiverCls = JPushConstants.getMessageReceiverClass(context);
			if (!TextUtils.isEmpty(messageReceiverCls)) {
				Intent intent = new Intent();
				intent.setClassName(context, messageReceiverCls);
				intent.setAction(AppUtils.buildPackageKey(context, StringFog.decrypt("")));
				intent.putExtra(StringFog.decrypt(""), type);
				intent.putExtra(StringFog.decrypt(""), returnCode);
				intent.putExtra(StringFog.decrypt(""), responseMessage);
				if (bundle != null) {
					intent.putExtras(bundle);
				}
				if (JPushConstants.getPushMessageReceiver(context) != null) {
					cn.jpush.android.helper.a.a(JPushConstants.getPushMessageReceiver(context), context, intent);
				} else {
					context.sendBroadcast(intent);
				}
			}
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th.getMessage());
		}
	}

	private static void checkNotificationActive(Context context, int notificationId, PushMessage pushMessage) {
		try {
			boolean isContains = false;
			if (Build.VERSION.SDK_INT >= 23) {
				NotificationManager mNM = (NotificationManager) context.getSystemService(StringFog.decrypt(""));
				StatusBarNotification[] sbns = mNM.getActiveNotifications();
				Logger.d(TAG, StringFog.decrypt("") + sbns.length);
				if (sbns != null) {
					for (StatusBarNotification sbn : sbns) {
						if (sbn.getId() == notificationId) {
							isContains = true;
							break;
						}
					}
				}
			}
			if (isContains) {
				Logger.dd(TAG, StringFog.decrypt("") + notificationId);
			} else {
				Logger.dd(TAG, StringFog.decrypt("") + notificationId);
			}
		} catch (Throwable th) {
			Logger.ww(TAG, StringFog.decrypt("") + th.getMessage());
		}
	}

	public static void updateNotificationSettings(Context context, int notificationId, boolean needNotify) {
		try {
			int status = getNotificationStatus(context);
			boolean isOPEN = true;
			if (status != 1) {
				isOPEN = false;
			}

			Logger.d(TAG, StringFog.decrypt("") + isOPEN
					+ StringFog.decrypt("") + lastNotificationEnabled + StringFog.decrypt("")
					+ notificationId + StringFog.decrypt("") + needNotify);

			if (lastNotificationEnabled != null && isOPEN == lastNotificationEnabled.booleanValue() && !needNotify) {
				Logger.d(TAG, StringFog.decrypt(""));
				return;
			}

			lastNotificationEnabled = isOPEN;

			JPushMessageReceiver receiver = JPushConstants.getPushMessageReceiver(context);
			if (receiver != null) {
				receiver.onNotificationSettingsCheck(context, lastNotificationEnabled, notificationId);
			} else {
				try {
					String messageReceiverCls = JPushConstants.getMessageReceiverClass(context);
					Intent i = new Intent(context, Class.forName(messageReceiverCls));
					i.setAction(StringFog.decrypt(""));
					i.putExtra(StringFog.decrypt(""), lastNotificationEnabled);
					i.putExtra(StringFog.decrypt(""), notificationId);
					context.sendBroadcast(i);
				} catch (Throwable th) {
					Logger.w(TAG, StringFog.decrypt("") + th);
				}
			}
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th);
		}
	}

	public static void applyBuilderParams(Context context, Notification.Builder builder, cn.jpush.android.o.a.a_2 params) {
		if (params != null) {
			try {
				if (Build.VERSION.SDK_INT >= 26 && params.h) {
					Logger.d(TAG, StringFog.decrypt("") + params.a);
					ensureChannel(context, params.a);
					builder.setChannelId(params.a);
				}

				if (Build.VERSION.SDK_INT >= 16) {
					builder.setPriority(params.c);
					builder.setDefaults(params.e);
					builder.setSound(params.g);
				}
			} catch (Throwable thx) {
			}
		}
	}

	public static void dispatchNotification(Context context, PushMessage pushMessage) {
		Logger.d(TAG, StringFog.decrypt("") + pushMessage);
		if (pushMessage.richPushFlag != 0) {
			Logger.d(TAG, StringFog.decrypt("") + pushMessage.richPushFlag);
			return;
		}
		JCoreManager.onEvent(context, StringFog.decrypt(""), 12, null, null, new NotificationTask(context, pushMessage));
	}

	public static void updateBadge(Context context, Integer badge, Notification notification) {
		if (badge == null) {
			return;
		}
		Key<Integer> key = Key.BadgeCurNum();
		int curNum = Sp.get(context, key).intValue();
		if (curNum < 0) {
			curNum = 0;
		}
		if (badge.intValue() != 0) {
			// never let the stored count drop below zero
			if (badge.intValue() + curNum < 0) {
				badge = -curNum;
			}
			curNum += badge.intValue();
			Sp.set(context, key.set(curNum));
		}
		Logger.d(TAG, StringFog.decrypt("") + curNum + StringFog.decrypt("") + badge);
		setBadge(context, notification, badge.intValue(), curNum);
	}

	public static void dispatchNotificationAction(Context context, String action, PushMessage message, Intent intent) {
		try {
			String messageReceiverCls = JPushConstants.getMessageReceiverClass(context);
			Intent broadcast = new Intent(context, Class.forName(messageReceiverCls));
			if (intent != null) {
				String btnActionName = intent.getExtras()
						.getString(StringFog.decrypt(""));
				if (!TextUtils.isEmpty(btnActionName)) {
					broadcast.putExtra(StringFog.decrypt(""),
							btnActionName);
				}
			}
			broadcast.setAction(action);
			if (message != null) {
				broadcast.putExtra(StringFog.decrypt(""), message.toJson());
			}
			if (JPushConstants.getPushMessageReceiver(context) != null) {
				if (action.equals(StringFog.decrypt(""))) {
					broadcast.setAction(StringFog.decrypt(""));
					JPushConstants.getPushMessageReceiver(context).onMultiActionClicked(context, broadcast);
					return;
				}
				NotificationMessage notification = message.toNotificationMessage();
				if (TextUtils.isEmpty(notification.appkey)) {
					notification.appkey = JCoreHelper.getAppKey(context);
				}
				if (action.equals(StringFog.decrypt(""))) {
					JPushConstants.getPushMessageReceiver(context).onNotifyMessageArrived(context, notification);
					return;
				}
				if (action.equals(StringFog.decrypt(""))) {
					JPushConstants.getPushMessageReceiver(context).onNotifyMessageDismiss(context, notification);
					return;
				}
				if (action.equals(StringFog.decrypt(""))) {
					JPushConstants.getPushMessageReceiver(context).onNotifyMessageOpened(context, notification);
					return;
				}
				if (action.equals(StringFog.decrypt(""))) {
					JPushConstants.getPushMessageReceiver(context).onNotifyMessageUnShow(context, notification);
					return;
				}
			}
			context.sendBroadcast(broadcast);
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th.getMessage());
		}
	}

	public static void updateCancelList(Context context, List<String> notificationIdList) {
		try {
			JSONArray sourceArray = getCancelList(context);
			JSONArray newArray = new JSONArray();

			long curTime = System.currentTimeMillis();
			for (int index = 0; index < sourceArray.length(); index++) {
				JSONObject jsonObject = sourceArray.getJSONObject(index);
				String cancelId = jsonObject.getString(StringFog.decrypt(""));
				if (notificationIdList != null && notificationIdList.remove(cancelId)) {
					jsonObject.put(StringFog.decrypt(""), curTime);
				}

				// entries are kept for one day
				if (curTime < jsonObject.getLong(StringFog.decrypt("")) + 86400000L) {
					newArray.put(jsonObject);
				}
			}

			if (notificationIdList != null) {
				for (String id : notificationIdList) {
					JSONObject obj = new JSONObject();
					obj.put(StringFog.decrypt(""), curTime);
					obj.put(StringFog.decrypt(""), id);
					newArray.put(obj);
				}
			}

			String lastCancel = newArray.length() > 0 ? newArray.toString() : null;
			Logger.d(TAG, StringFog.decrypt("") + lastCancel);

			Sp.set(context, Key.NotiCancel().set(lastCancel));
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th);
		}
	}

	private static boolean checkRomVersion() {
		try {
			Class<?>[] types = { String.class };
			Object[] args = { StringFog.decrypt("") };
			Class<?> c = Class.forName(StringFog.decrypt(""));
			String version = (String) c.getDeclaredMethod(StringFog.decrypt(""), types).invoke(c, args);

			if (!TextUtils.isEmpty(version)) {
				Logger.i(TAG, StringFog.decrypt("") + version);
				String vers = version.toLowerCase().replace(StringFog.decrypt(""), "");
				int comparetoresult = AppUtils.compareVersions(vers, StringFog.decrypt(""));
				return comparetoresult >= 0;
			}
		} catch (Throwable th) {
			Logger.e(TAG, StringFog.decrypt("") + th);
		}

		return false;
	}

	private static boolean setBadgeNumber(Notification notification, int badgenumber) {
		if (notification != null) {
			try {
				Field field = notification.getClass().getDeclaredField(StringFog.decrypt(""));
				Object fieldValue = field.get(notification);
				Class<?> c = fieldValue.getClass();
				Method method = c.getDeclaredMethod(StringFog.decrypt(""), int.class);
				method.invoke(fieldValue, badgenumber);
				return true;
			} catch (Exception ex) {
				return false;
			}
		}

		return false;
	}

	private static boolean applySmallAndLargeIcon(Context context, Notification.Builder builder, c smallIcon, c largeIcon) {
		int type = smallIcon.a();
		boolean iconSet = false;
		if (type == 102 && Build.VERSION.SDK_INT >= 23) {
			builder.setSmallIcon((Icon) smallIcon.b());
			iconSet = true;
		}
		if (!iconSet && type == 100 && Build.VERSION.SDK_INT >= 23) {
			builder.setSmallIcon(Icon.createWithBitmap(smallIcon.c()));
			iconSet = true;
		}
		if (!iconSet && type == 101) {
			boolean drawableLoaded;
			try {
				context.getResources().getDrawable(smallIcon.d());
				drawableLoaded = true;
			} catch (Throwable t) {
				Logger.w(TAG, StringFog.decrypt(""));
				drawableLoaded = false;
			}
			if (drawableLoaded) {
				Logger.d(TAG, StringFog.decrypt("") + smallIcon.d());
				builder.setSmallIcon(smallIcon.d());
				iconSet = true;
			}
		}
		if (!iconSet) {
			return false;
		}

		int largeType = largeIcon.a();
		if (largeType == 102) {
			if (Build.VERSION.SDK_INT >= 23) {
				builder.setLargeIcon((Icon) largeIcon.b());
			}
		} else if (largeType == 100) {
			builder.setLargeIcon(largeIcon.c());
		} else {
			Logger.d(TAG, StringFog.decrypt(""));
		}
		return true;
	}

	public static boolean setBadge(Context context, Notification notification, int delta, int total) {
		if (Build.MANUFACTURER.equalsIgnoreCase(StringFog.decrypt(""))) {
			return setBadgeNumber(notification, delta);
		}
		if (checkRomVersion()) {
			if (total == 0 || delta != 0) {
				return reportToProvider(context, total);
			}
		} else {
			Logger.d(TAG, StringFog.decrypt(""));
		}
		return false;
	}

	public static boolean dispatchCustomNotification(Context context, String receiverCls, PushMessage pushMessage, NotificationMessage message) {
		try {
			if (Class.forName(receiverCls).getMethod(StringFog.decrypt(""), Context.class,
					NotificationMessage.class) == null) {
				Logger.dd(TAG, StringFog.decrypt(""));
				return false;
			}
			if (!TextUtils.isEmpty(pushMessage.displayForeground)) {
				if (pushMessage.displayForeground.equals(StringFog.decrypt(""))) {
					if (AppUtils.isAppInForeground(context)) {
						Logger.dd(TAG, StringFog.decrypt(""));
						dispatchNotificationAction(context,
								StringFog.decrypt(""),
								pushMessage, (Intent) null);
						EventReporter.reportAction(pushMessage.msgId, 1060, context);
						return true;
					}
				} else {
					JPushMessageReceiver pReceiver = (JPushMessageReceiver) Class.forName(receiverCls).newInstance();
					if (!pReceiver.isNeedShowNotification(context, message, AppUtils.getCurrentProcessName(context))) {
						Logger.dd(TAG, StringFog.decrypt(""));
						dispatchNotificationAction(context,
								StringFog.decrypt(""),
								pushMessage, (Intent) null);
						EventReporter.reportAction(pushMessage.msgId, 1061, context);
						return true;
					}
				}
			}
		} catch (Throwable th) {
			Logger.ww(TAG, StringFog.decrypt("") + th.getMessage());
		}
		return false;
	}

	public static Intent createPopWinIntent(Context context, String action, PushMessage pushMessage) {
		Intent i = new Intent(action);
		i.setClass(context, PopWinActivity.class);

		if (pushMessage != null) {
			i.putExtra(StringFog.decrypt(""), pushMessage.toJson());
		}

		return i;
	}

	private static Icon loadFileIcon(String path) {
		try {
			if (new File(path).exists()) {
				return Icon.createWithFilePath(path);
			}
			Logger.w(TAG, StringFog.decrypt("") + path);
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th);
		}
		return null;
	}

	public static NotificationMessage getNotificationMessage(Context context, Intent intent) {
		NotificationMessage message = getPushMessage(context, intent).toNotificationMessage();
		if (TextUtils.isEmpty(message.appkey)) {
			message.appkey = JCoreHelper.getAppKey(context);
		}
		return message;
	}

	public static c loadIcon(Context context, String iconName) {
		c n = new c();
		Object icon = loadIconResource(context, iconName);
		if (icon == null) {
			n.c(973);
			return n;
		}
		if (Build.VERSION.SDK_INT >= 23 && icon instanceof Icon) {
			n.a(102);
			n.a(icon);
		} else {
			if (!(icon instanceof Bitmap)) {
				n.c(973);
				return n;
			}
			n.a(100);
			n.a((Bitmap) icon);
		}
		return n;
	}

	public static JSONArray getCancelList(Context context) {
		String list = Sp.get(context, Key.NotiCancel());

		JSONArray array = null;
		if (!TextUtils.isEmpty(list)) {
			try {
				Logger.d(TAG, StringFog.decrypt("") + list);
				array = new JSONArray(list);
			} catch (Throwable th) {
				Logger.w(TAG, StringFog.decrypt("") + th);
			}
		}
		return array == null ? new JSONArray() : array;
	}

	public static void cancelOldestNotifications(Context context, int count) {
		if (count > 0) {
			for (int index = 0; index < count; index++) {
				Integer id = e.a();
				if (id.intValue() != 0) {
					cancelNotificationById(context, id.intValue());
				}
			}
		}
	}

	public static void reportEventWithDefaults(Context context, int type, int returnCode, String responseMessage) {
		sendMessageReceiverBroadcast(context, type, returnCode, responseMessage, null);
	}

	public static void cancelNotification(Context context, PushMessage pushMessage) {
		if (pushMessage != null) {
			cancelNotificationById(context, getNotificationId(pushMessage));
		}
	}

	private static Intent createJNotifyIntent(Context context, String action, PushMessage pushMessage) {
		Intent i = new Intent(action);
		i.setClass(context, JNotifyActivity.class);
		i.setFlags(1073741824);
		if (pushMessage != null) {
			i.putExtra(StringFog.decrypt(""), pushMessage.toJson());
		}
		return i;
	}

	/**
	 * @return a Bitmap, an Icon (API 23+), or null
	 */
	public static Object loadIconResource(Context context, String iconName) {
		if (TextUtils.isEmpty(iconName)) {
			Logger.d(TAG, StringFog.decrypt(""));
			return null;
		}
		Object result = null;
		String iconPath = "";
		int iconId = 0;
		try {
			if (!TextUtils.isEmpty(iconName)) {
				if (AppUtils.isValidFormat(iconName)) {
					iconPath = downloadIfAllowed(JPushConstants.mApplicationContext, iconName);
				} else {
					iconId = JPushConstants.mApplicationContext.getResources().getIdentifier(iconName,
							StringFog.decrypt(""), JPushConstants.mApplicationContext.getPackageName());
				}
			}
		} catch (Throwable th) {
			Logger.d(TAG, StringFog.decrypt("") + th.getMessage());
		}

		try {
			Bitmap bitmap;
			if (iconId != 0) {
				bitmap = BitmapFactory.decodeResource(context.getResources(), iconId);
				Logger.d(TAG, StringFog.decrypt("") + iconId);
			} else if (TextUtils.isEmpty(iconPath) || !new File(iconPath).exists()) {
				bitmap = null;
			} else {
				bitmap = BitmapFactory.decodeFile(iconPath);
				Logger.d(TAG, StringFog.decrypt("") + iconPath);
			}

			if (bitmap != null) {
				result = bitmap;
			} else if (Build.VERSION.SDK_INT >= 23) {
				Icon icon;
				if (iconId != 0) {
					icon = Icon.createWithResource(context, iconId);
					Logger.d(TAG, StringFog.decrypt("") + iconId);
				} else if (TextUtils.isEmpty(iconPath)) {
					icon = null;
				} else {
					icon = loadFileIcon(iconPath);
					if (icon != null) {
						Logger.d(TAG, StringFog.decrypt("") + iconPath);
					}
				}
				if (icon != null) {
					return icon;
				}
				Logger.d(TAG, StringFog.decrypt(""));
			} else {
				Logger.d(TAG, StringFog.decrypt(""));
			}
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th.getMessage());
		}
		return result;
	}

	public static void cancelNotificationById(Context context, int notificationId) {
		try {
			Logger.d(TAG, StringFog.decrypt("") + notificationId);
			((NotificationManager) context.getSystemService(StringFog.decrypt(""))).cancel(notificationId);
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th.getMessage());
		}
	}

	private static void addPackageExtra(Context context, Intent intent) {
		if (StringFog.decrypt("").equals(context.getPackageName())) {
			intent.putExtra(StringFog.decrypt(""), StringFog.decrypt(""));
		}
	}

	/**
	 * Checks the configured days and hour range in which notifications may be shown.
	 */
	public static boolean isInPushTime(Context context) {
		try {
			if (!cn.jpush.android.cache.a.f(context)) {
				Logger.ii(TAG, StringFog.decrypt(""));
				return false;
			}
			String pushTime = cn.jpush.android.cache.a.g(context);
			if (TextUtils.isEmpty(pushTime)) {
				Logger.i(TAG, StringFog.decrypt(""));
				return true;
			}
			Logger.i(TAG, StringFog.decrypt("") + pushTime);
			String[] parts = pushTime.split(StringFog.decrypt(""));
			String days = parts[0];
			String hours = parts[1];
			char[] dayChars = days.toCharArray();
			String[] hourRange = hours.split(StringFog.decrypt(""));
			Calendar calendar = Calendar.getInstance();
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
			for (char day : dayChars) {
				if (dayOfWeek == Integer.valueOf(String.valueOf(day)).intValue() + 1) {
					int startHour = Integer.valueOf(hourRange[0]);
					int endHour = Integer.valueOf(hourRange[1]);
					if (hourOfDay >= startHour && hourOfDay <= endHour) {
						return true;
					}
				}
			}
			Logger.ii(TAG, StringFog.decrypt("") + pushTime);
			return false;
		} catch (Exception ex) {
			return true;
		}
	}

	public static boolean isCanceled(Context context, PushMessage pushMessage) {
		try {
			JSONArray array = getCancelList(context);
			if (array != null && array.length() != 0) {
				JSONArray newArray = new JSONArray();
				long curTime = System.currentTimeMillis();
				boolean found = false;
				for (int index = 0; index < array.length(); index++) {
					JSONObject jsonObject = array.getJSONObject(index);
					if (curTime < jsonObject.getLong(StringFog.decrypt("")) + 86400000L) {
						newArray.put(jsonObject);
						if (!found) {
							String cancelId = jsonObject.getString(StringFog.decrypt(""));
							if (!TextUtils.isEmpty(pushMessage.msgId) && pushMessage.msgId.equals(cancelId)) {
								EventReporter.reportAction(pushMessage.msgId, 1032, context);
								found = true;
							} else if (!TextUtils.isEmpty(pushMessage.localExtra) && pushMessage.localExtra.equals(cancelId)) {
								EventReporter.reportAction(pushMessage.msgId, 1033, context);
								found = true;
							}
						}
					}
				}
				if (newArray.length() != array.length()) {
					String lastCancel = newArray.length() > 0 ? newArray.toString() : null;
					Logger.d(TAG, StringFog.decrypt("") + lastCancel);
					Sp.set(context, Key.NotiCancel().set(lastCancel));
				}
				return found;
			}
			return false;
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th);
			return false;
		}
	}

	public static int openTarget(Context context, PushMessage pushMessage) {
		if (pushMessage != null && !TextUtils.isEmpty(pushMessage.popupTitle)
				&& (TextUtils.isEmpty(pushMessage.iconPath) || pushMessage.iconPath.equals(StringFog.decrypt("")))) {
			if (TextUtils.isEmpty(pushMessage.iconPath) && TextUtils.isEmpty(pushMessage.popupUrl)) {
				Logger.d(TAG, StringFog.decrypt(""));
				pushMessage.popupUrl = context.getPackageName();
			}

			try {
				Logger.d(TAG, StringFog.decrypt("") + pushMessage.iconPath
						+ StringFog.decrypt("") + pushMessage.popupUrl);
				if (TextUtils.isEmpty(pushMessage.popupUrl)) {
					if (!openUri(context, pushMessage.popupTitle)) {
						EventReporter.reportAction(pushMessage.msgId, 977, context);
					} else {
						EventReporter.reportAction(pushMessage.msgId, 976, context);
					}
				} else if (!AppUtils.isPackageInstalled(context, pushMessage.popupUrl)) {
					reportEvent(context, 100003, 1, pushMessage.popupUrl + StringFog.decrypt("") + pushMessage.popupType
							+ StringFog.decrypt("") + pushMessage.popupContent);
					EventReporter.reportAction(pushMessage.msgId, 988, context);
					Logger.d(TAG, StringFog.decrypt("") + pushMessage.popupType
							+ StringFog.decrypt("") + pushMessage.popupContent);
					int rule = pushMessage.popupType;
					if (rule == 0) {
						Intent intent = AppUtils.getLaunchIntent(context);
						if (intent != null) {
							try {
								context.startActivity(intent);
							} catch (Throwable t) {
								Logger.d(TAG, StringFog.decrypt("") + t.getMessage());
							}
						}
					} else if (rule == 1 || rule == 2) {
						if (TextUtils.isEmpty(pushMessage.popupContent)) {
							Logger.d(TAG, StringFog.decrypt(""));
						} else if (openUri(context, pushMessage.popupContent)) {
							EventReporter.reportAction(pushMessage.msgId, 978, context);
						} else {
							EventReporter.reportAction(pushMessage.msgId, 979, context);
						}
					}
				} else {
					if (!openUri(context, pushMessage.popupTitle)) {
						EventReporter.reportAction(pushMessage.msgId, 977, context);
					} else {
						EventReporter.reportAction(pushMessage.msgId, 976, context);
					}
				}
			} catch (Throwable th) {
				Logger.w(TAG, StringFog.decrypt("") + th.getMessage());
			}

			if (TextUtils.isEmpty(pushMessage.iconPath)) {
				return 1;
			}
			return 2;
		}
		Logger.d(TAG, StringFog.decrypt(""));
		return 0;
	}

	public static String downloadFile(Context context, String fileUrl) {
		if (!fileUrl.endsWith(StringFog.decrypt("")) && !fileUrl.endsWith(StringFog.decrypt(""))
				&& !fileUrl.endsWith(StringFog.decrypt(""))) {
			Logger.i(TAG, StringFog.decrypt(""));
			return "";
		}
		Logger.i(TAG, StringFog.decrypt(""));

		String objectName = AppUtils.computeDigest(fileUrl);

		String randomName = TextUtils.isEmpty(objectName) ? UUID.randomUUID().toString() : objectName;
		String fileName = randomName + fileUrl.substring(fileUrl.lastIndexOf(StringFog.decrypt("")));
		String iconPath = cn.jpush.android.t.c.c(context, StringFog.decrypt("")) + fileName;
		Logger.i(TAG, StringFog.decrypt("") + iconPath);

		File file = new File(iconPath);
		if (file.exists()) {
			Logger.d(TAG, StringFog.decrypt("") + fileUrl);
			return iconPath;
		}

		byte[] result = HttpFetcher.downloadBytesWithRetry(fileUrl, 2);
		if (result != null && cn.jpush.android.t.c.a(iconPath, result)) {
			return iconPath;
		}

		return "";
	}

	/**
	 * Checks whether the current time lies within the configured silence period.
	 */
	public static boolean isInSilenceTime(Context context) {
		String silenceTime = cn.jpush.android.cache.a.h(context);
		if (TextUtils.isEmpty(silenceTime)) {
			return false;
		}
		try {
			JSONObject object = new JSONObject(silenceTime);
			int startHour = object.optInt(StringFog.decrypt(""), -1);
			int startMinute = object.optInt(StringFog.decrypt(""), -1);
			int endHour = object.optInt(StringFog.decrypt(""), -1);
			int endMinute = object.optInt(StringFog.decrypt(""), -1);
			if (startHour >= 0 && startMinute >= 0 && endHour >= 0 && endMinute >= 0 && startMinute <= 59 && endMinute <= 59
					&& endHour <= 23 && startHour <= 23) {
				Calendar calendar = Calendar.getInstance();
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				Logger.v(TAG, StringFog.decrypt("") + hour + StringFog.decrypt("") + minute
						+ StringFog.decrypt("") + startHour + StringFog.decrypt("")
						+ startMinute + StringFog.decrypt("") + endHour + StringFog.decrypt("")
						+ endMinute);
				if (startHour < endHour) {
					if ((hour <= startHour || hour >= endHour) && (hour != startHour || minute < startMinute)
							&& (hour != endHour || minute > endMinute)) {
						return false;
					}
				} else if (startHour == endHour) {
					if (startMinute >= endMinute) {
						if (hour == startHour && minute > endMinute && minute < startMinute) {
							return false;
						}
					} else if (hour != startHour || minute < startMinute || minute > endMinute) {
						return false;
					}
				} else if (startHour <= endHour || (hour <= startHour || hour > 23) && (hour < 0 || hour >= endHour)
						&& (hour != startHour || minute < startMinute) && (hour != endHour || minute > endMinute)) {
					return false;
				}
				Logger.ii(TAG, StringFog.decrypt("") + startHour
						+ StringFog.decrypt("") + startMinute + StringFog.decrypt("") + endHour
						+ StringFog.decrypt("") + endMinute);
				return true;
			}
		} catch (JSONException ex) {
		}
		return false;
	}

	private static boolean reportToProvider(Context context, int count) {
		try {
			Logger.d(TAG, StringFog.decrypt("") + count);
			if (Build.VERSION.SDK_INT >= 11) {
				Bundle localBundle = new Bundle();
				localBundle.putString(StringFog.decrypt(""), context.getPackageName());
				localBundle.putString(StringFog.decrypt(""), getMainActivityName(context));
				localBundle.putInt(StringFog.decrypt(""), count);
				context.getContentResolver().call(
						Uri.parse(StringFog.decrypt("")),
						StringFog.decrypt(""), null, localBundle);
				return true;
			}
		} catch (Exception localException) {
			Logger.e(TAG, StringFog.decrypt("") + localException);
		}

		return false;
	}

	/**
	 * @return 1 when enabled, 0 when disabled, -1 when unknown
	 */
	public static int getNotificationStatus(Context context) {
		if (Build.VERSION.SDK_INT < 24) {
			if (Build.VERSION.SDK_INT < 19) {
				Logger.d(TAG, StringFog.decrypt(""));
				return 1;
			}
			try {
				AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringFog.decrypt(""));
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				String packageName = context.getApplicationContext().getPackageName();
				int uid = applicationInfo.uid;
				Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
				Method checkMethod = appOpsClass.getMethod(StringFog.decrypt(""), int.class, int.class,
						String.class);
				int op = ((Integer) appOpsClass.getDeclaredField(StringFog.decrypt(""))
						.get(Integer.class)).intValue();
				int status = 1;
				if (((Integer) checkMethod.invoke(appOps, Integer.valueOf(op), Integer.valueOf(uid), packageName))
						.intValue() != 0) {
					status = 0;
				}
				Logger.d(TAG, StringFog.decrypt("") + (status != 0));
				return status;
			} catch (Throwable th) {
				Logger.w(TAG, StringFog.decrypt("") + th);
			}
		} else {
			try {
				NotificationManager nm = (NotificationManager) context.getSystemService(StringFog.decrypt(""));
				if (nm != null) {
					int enabled = nm.areNotificationsEnabled() ? 1 : 0;
					Logger.d(TAG, StringFog.decrypt("") + (enabled != 0));
					return enabled;
				}
				return -1;
			} catch (Throwable th) {
				Logger.w(TAG, StringFog.decrypt("") + th);
			}
		}
		return -1;
	}

	public static synchronized Bitmap getAppIconBitmap(Context context, String packageName) {
		try {
			PackageManager packageManager = context.getApplicationContext().getPackageManager();
			return ((BitmapDrawable) packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageName, 0)))
					.getBitmap();
		} catch (Throwable th) {
			Logger.w(TAG, StringFog.decrypt("") + th.getMessage());
			return null;
		}
	}

	private static void ensureChannel(Context context, String channelId) {
		try {
			if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(channelId)) {
				NotificationManager nm = (NotificationManager) context.getSystemService(StringFog.decrypt(""));
				NotificationChannel channel;
				if (nm != null) {
					channel = nm.getNotificationChannel(channelId);
				} else {
					channel = null;
				}
				if (channel != null && channel.getImportance() != 0) {
					Logger.dd(TAG, channelId + StringFog.decrypt(""));
				} else {
					Logger.ww(TAG, channelId + StringFog.decrypt(""));
				}
			}
		} catch (Throwable th) {
		}
	}

	public static boolean openNotificationSettings(Context context) {
		try {
			Intent intent = new Intent();
			intent.setAction(StringFog.decrypt(""));
			if (Build.VERSION.SDK_INT >= 26) {
				intent.putExtra(StringFog.decrypt(""), context.getPackageName());
				intent.putExtra(StringFog.decrypt(""), context.getApplicationInfo().uid);
			} else if (Build.VERSION.SDK_INT >= 21) {
				intent.putExtra(StringFog.decrypt(""), context.getPackageName());
				intent.putExtra(StringFog.decrypt(""), context.getApplicationInfo().uid);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return false;
		}
	}

	private static String downloadIfAllowed(Context context, String url) {
		if (!TextUtils.isEmpty(url)
				&& (url.startsWith(StringFog.decrypt("")) || url.startsWith(StringFog.decrypt("")))) {
			if (!AppUtils.isExternalStorageMounted()) {
				Logger.ww(TAG, StringFog.decrypt(""));
			} else {
				String path = downloadFile(context, url);
				if (!TextUtils.isEmpty(path)) {
					return path;
				}
				Logger.ww(TAG, StringFog.decrypt(""));
			}
		}
		return null;
	}

	public static boolean openPackageDetails(Context context) {
		try {
			Intent intent = new Intent();
			intent.setAction(StringFog.decrypt(""));
			intent.setData(Uri.fromParts(StringFog.decrypt(""), context.getPackageName(), null));
			context.startActivity(intent);
			return true;
		} catch (Throwable th) {
			return false;
		}
	}

	private static String resolveDefaultActivity(Context context) {
		String defaultClsName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			Intent intent = new Intent(StringFog.decrypt(""));
			intent.setPackage(context.getPackageName());
			intent.addCategory(StringFog.decrypt(""));
			ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (info == null) {
				info = packageManager.resolveActivity(intent, 0);
			}
			if (info != null) {
				defaultClsName = info.activityInfo.name;
			}
		} catch (Throwable th) {
		}
		return defaultClsName;
	}

	public static void showNotification(Context context, PushMessage pushMessage) {
		JCoreHelper.triggerSceneCheck(context);

		// Failures before the message type is accepted, and in the plain path before the
		// fallback builder is used, are reported to the receiver.
		boolean skipFailReport = false;
		try {
			String developerArg0 = "";
			boolean isMock = false;
			if (!TextUtils.isEmpty(pushMessage.iconPath)) {
				if (!pushMessage.iconPath.equals(StringFog.decrypt(""))) {
					Logger.d(TAG, StringFog.decrypt("") + pushMessage.iconPath);
					EventReporter.reportAction(pushMessage.msgId, 975, context);
					return;
				}
				if (h.a()) {
					Logger.d(TAG, StringFog.decrypt(""));
					reportEvent(context, 100005, 1, StringFog.decrypt(""));
					EventReporter.reportAction(pushMessage.msgId, 974, context);
					return;
				}
				if (TextUtils.isEmpty(pushMessage.popupUrl)) {
					if (TextUtils.isEmpty(pushMessage.popupTitle) || !pushMessage.popupTitle.startsWith(StringFog.decrypt(""))) {
						Logger.d(TAG, StringFog.decrypt(""));
						EventReporter.reportAction(pushMessage.msgId, 985, context);
						return;
					}
				} else if (!AppUtils.isPackageInstalled(context, pushMessage.popupUrl)) {
					if (pushMessage.popupType == 0 || pushMessage.popupType == 2) {
						reportEvent(context, 100004, 1, "" + pushMessage.popupType);
						Logger.d(TAG, StringFog.decrypt("") + pushMessage.popupUrl
								+ StringFog.decrypt("") + pushMessage.popupType
								+ StringFog.decrypt(""));
						EventReporter.reportAction(pushMessage.msgId, 981, context);
						return;
					}
					EventReporter.reportAction(pushMessage.msgId, 980, context);
				}

				skipFailReport = true;
				isMock = pushMessage.popupStyle == 1001;
				if (!isMock) {
					EventReporter.reportAction(pushMessage.msgId, 1050, context);
					return;
				}
			}

			if (TextUtils.isEmpty(pushMessage.notificationContent)) {
				if (isMock) {
					EventReporter.reportAction(pushMessage.msgId, 1051, context);
					return;
				}
				dispatchNotificationAction(context,
						StringFog.decrypt(""), pushMessage,
						(Intent) null);
				Logger.w(TAG, StringFog.decrypt(""));
				return;
			}

			String receiverCls = JPushConstants.getMessageReceiverClass(context);
			NotificationMessage message = pushMessage.toNotificationMessage();
			if (dispatchCustomNotification(context, receiverCls, pushMessage, message)) {
				return;
			}

			c iconInfo = buildIconInfo(JPushConstants.mApplicationContext, pushMessage.iconPath, pushMessage.popupUrl, pushMessage.notificationSmallIcon,
					pushMessage.msgId);
			if (iconInfo.e() != 0) {
				EventReporter.reportAction(pushMessage.msgId, iconInfo.e(), context);
				Logger.ww(TAG, StringFog.decrypt(""));
				return;
			}

			c iconLarge = loadIcon(JPushConstants.mApplicationContext, pushMessage.notificationLargeIcon);

			Notification notification;
			if (isMock) {
				int setGroupCount = 0;
				long showDuration = 0L;
				try {
					JSONObject ext = new JSONObject(pushMessage.notificationExtras);
					setGroupCount = ext.optInt(StringFog.decrypt(""), 0);
					showDuration = ext.optLong(StringFog.decrypt(""), 0L);
				} catch (Throwable th) {
				}

				if (setGroupCount > 0) {
					Logger.d(TAG, StringFog.decrypt("") + setGroupCount);
				}
				if (showDuration > 0L) {
					showDuration = 1000L * showDuration;
					Logger.d(TAG, StringFog.decrypt("") + showDuration);
				}

				int retState = h.a(context, setGroupCount, showDuration);
				if (retState == -2) {
					EventReporter.reportAction(pushMessage.msgId, 1053, context);
					return;
				}
				if (retState == -1) {
					EventReporter.reportAction(pushMessage.msgId, 1052, context);
					return;
				}

				pushMessage.badgeCount = 0;
				if (h.c() == -1) {
					notification = createNotification(context, pushMessage, null, isMock, iconInfo, iconLarge);
				} else {
					Object content = createRemoteViews(context, pushMessage, iconInfo, iconLarge);
					if (content == null) {
						EventReporter.reportAction(pushMessage.msgId, 983, context);
						return;
					}
					if (!(content instanceof RemoteViews)) {
						return;
					}
					notification = createNotification(context, pushMessage, (RemoteViews) content, isMock, iconInfo, iconLarge);
				}
				Logger.d(TAG, StringFog.decrypt("") + pushMessage.iconPath
						+ StringFog.decrypt(""));
			} else {
				try {
					if (!TextUtils.isEmpty(receiverCls)) {
						notification = ((JPushMessageReceiver) Class.forName(receiverCls).newInstance())
								.getNotification(context, message);
					} else {
						notification = null;
					}
				} catch (Throwable th) {
					Logger.ww(TAG, StringFog.decrypt("")
							+ th.getMessage());
					notification = null;
				}

				if (notification == null) {
					PushNotificationBuilder builder = createNotificationBuilder(context, message);
					if (builder != null) {
						notification = builder.buildNotification(context, message);
						developerArg0 = builder.getDeveloperArg0();
					}
				}

				if (notification == null) {
					skipFailReport = true;
					notification = createNotification(context, pushMessage, null, isMock, iconInfo, iconLarge);
				}
			}

			int ntfId = getNotificationId(pushMessage);
			pushMessage.notificationId = ntfId;
			pushMessage.developerArg0 = developerArg0;

			Intent intent;
			if (pushMessage.isRichPush) {
				if (2 == pushMessage.richType) {
					intent = createPopWinIntent(context,
							StringFog.decrypt(""), pushMessage);
				} else {
					intent = createPushIntent(context,
							StringFog.decrypt(""), pushMessage);
				}
			} else {
				intent = createJNotifyIntent(context,
						StringFog.decrypt(""), pushMessage);
			}
			notification.contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
					1073741824);

			if (!isMock) {
				Intent deleteIntent = createJNotifyIntent(context,
						StringFog.decrypt(""), pushMessage);
				notification.deleteIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() + 1L),
						deleteIntent, 1073741824);
			}

			if (pushMessage.notificationType == 1) {
				pushMessage.dismissMode = 1;
			}
			if (isMock) {
				if (!h.b()) {
					notification.flags = 17;
				}
			} else {
				notification.flags = flagsForPriority(pushMessage.dismissMode) | 1;
			}
			if (isInSilenceTime(context)) {
				notification.defaults = 0;
			}

			NotificationManager nm = (NotificationManager) context.getSystemService(StringFog.decrypt(""));
			if (nm != null) {
				Logger.dd(TAG, StringFog.decrypt("") + ntfId + StringFog.decrypt("")
						+ pushMessage.msgId + StringFog.decrypt("") + pushMessage.localExtra);
				updateBadge(context, pushMessage.badgeCount, notification);
				nm.notify(ntfId, notification);
				if (isMock) {
					h.a(context);
				}
				checkNotificationActive(context, ntfId, pushMessage);
			} else {
				Logger.w(TAG, StringFog.decrypt(""));
			}

			if (pushMessage.notificationType == 1) {
				Logger.d(TAG, StringFog.decrypt(""));
			} else if (pushMessage.platform == 0) {
				if (!isMock) {
					checkBadgeLimit(context, ntfId);
				}
				if (getNotificationStatus(context) == 0) {
					EventReporter.reportAction(pushMessage.msgId, 1036, context);
				}
				EventReporter.reportAction(pushMessage.msgId, 1018, context);
			} else {
				Logger.d(TAG, StringFog.decrypt("") + (int) pushMessage.platform);
			}

			if (!isMock && pushMessage.platform == 0) {
				dispatchNotificationAction(context,
						StringFog.decrypt(""), pushMessage,
						(Intent) null);
				return;
			}
			reportEvent(context, 100001, 0, pushMessage.popupTitle);
			Logger.d(TAG, StringFog.decrypt(""));
		} catch (Throwable th) {
			if (!skipFailReport) {
				reportEventWithDefaults(context, 1000, 0, th.getMessage());
			}
			Logger.e(TAG, StringFog.decrypt("") + th.getMessage());
		}
	}

	private static boolean openUri(Context context, String uri) {
		if (TextUtils.isEmpty(uri)) {
			Logger.d(TAG, StringFog.decrypt(""));
			return false;
		}

		boolean isSuc = false;

		try {
			Logger.d(TAG, StringFog.decrypt("") + uri);
			if (uri.startsWith(StringFog.decrypt(""))) {
				isSuc = openInBrowserOrApp(context, uri);
			} else {
				Logger.d(TAG, StringFog.decrypt("") + uri);
				Intent intent = Intent.parseUri(uri, 0);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				addPackageExtra(context, intent);
				context.startActivity(intent);
				reportEvent(context, 100002, 0, uri);
				isSuc = true;
			}
		} catch (Throwable th) {
			Logger.d(TAG, StringFog.decrypt("") + th.getMessage());
			reportEvent(context, 100002, 1, uri + StringFog.decrypt("") + th.getMessage());
		}

		return isSuc;
	}

	private static String getMainActivityName(Context context) {
		try {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			if (intent != null && intent.getComponent() != null) {
				return intent.getComponent().getClassName();
			}
		} catch (Throwable th) {
		}

		return resolveDefaultActivity(context);
	}

	private static void prepareRichMedia(Context context, PushMessage pushMessage) {
		String msgId = pushMessage.msgId;
		String resUrl = pushMessage.richPushPath;

		String content = "";
		boolean isSuc;
		if (!TextUtils.isEmpty(resUrl)) {
			String fetched = HttpFetcher.getStringWithRetry(resUrl, 5, 5000L);
			isSuc = !TextUtils.isEmpty(fetched);
			if (isSuc) {
				content = fetched;
			}
		} else {
			Logger.w(TAG, StringFog.decrypt(""));
			isSuc = false;
		}

		String filePath = cn.jpush.android.t.c.c(context, msgId);

		if (isSuc) {
			String htmlPath = filePath + msgId + StringFog.decrypt("");
			String resPath = resUrl.substring(0, resUrl.lastIndexOf(StringFog.decrypt("")) + 1);
			if (!pushMessage.showResourceList.isEmpty()) {
				if (!ResourceFetcher.fetchAndSave(pushMessage.showResourceList, context, resPath, msgId, true)) {
					Logger.d(TAG, StringFog.decrypt(""));
					EventReporter.reportAction(msgId, 1014, context);
					showNotification(context, pushMessage);
					return;
				}
				Logger.d(TAG, StringFog.decrypt(""));
				// point resource references at the local copies
				if (!cn.jpush.android.t.c.b(htmlPath, content.replaceAll(StringFog.decrypt("") + resPath,
						StringFog.decrypt("") + filePath))) {
					EventReporter.reportAction(msgId, 1014, context);
					return;
				}
				pushMessage.webPagePath = StringFog.decrypt("") + htmlPath;
				EventReporter.reportAction(msgId, 995, context);
			} else {
				pushMessage.webPagePath = pushMessage.richPushPath;
			}

			showNotification(context, pushMessage);
			return;
		}

		Logger.w(TAG, StringFog.decrypt(""));
		EventReporter.reportAction(msgId, 1014, context);
		EventReporter.report(msgId, 1021, null, context);
	}

	private static boolean openInBrowserOrApp(Context context, String uri) {
		if (TextUtils.isEmpty(uri)) {
			Logger.d(TAG, StringFog.decrypt(""));
			return false;
		}

		Logger.d(TAG, StringFog.decrypt("") + uri);

		boolean isSuc = true;

		try {
			if (!AppUtils.isPackageInstalled(context, StringFog.decrypt(""))) {
				Logger.dd(TAG, StringFog.decrypt(""));
				throw new Throwable(StringFog.decrypt(""));
			}
			Intent intent2browser = new Intent();
			intent2browser.setAction(StringFog.decrypt(""));
			intent2browser.setData(Uri.parse(uri));
			intent2browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent2browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent2browser.setClassName(StringFog.decrypt(""),
					StringFog.decrypt(""));
			addPackageExtra(context, intent2browser);
			context.startActivity(intent2browser);
			reportEvent(context, 100002, 0, uri + StringFog.decrypt(""));
		} catch (Throwable t) {
			t.printStackTrace();
			Logger.d(TAG, StringFog.decrypt(""));
			try {
				Intent intent = Intent.parseUri(uri, 0);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				addPackageExtra(context, intent);
				context.startActivity(intent);
				reportEvent(context, 100002, 0, uri + StringFog.decrypt(""));
			} catch (Throwable inE) {
				inE.printStackTrace();
				Logger.d(TAG, StringFog.decrypt("") + inE.getMessage());
				reportEvent(context, 100002, 1, uri + StringFog.decrypt("") + inE.getMessage());
				isSuc = false;
			}
		}
		return isSuc;
	}

	private static void downloadBigPicture(Context context, PushMessage pushMessage) {
		String bigPicture = pushMessage.notificationBigPicPath;
		pushMessage.notificationBigPicPath = "";

		if (pushMessage.notificationStyle == 3 && !TextUtils.isEmpty(bigPicture)) {
			if (!bigPicture.startsWith(StringFog.decrypt("")) && !bigPicture.startsWith(StringFog.decrypt(""))) {
				String path = cn.jpush.android.t.c.d(context, bigPicture);
				if (!TextUtils.isEmpty(path)) {
					pushMessage.notificationBigPicPath = path;
					return;
				}
				Logger.ww(TAG, StringFog.decrypt(""));
			} else {
				String path = downloadToLocal(context, bigPicture, pushMessage.msgId);
				if (!TextUtils.isEmpty(path)) {
					pushMessage.notificationBigPicPath = path;
					return;
				}
				Logger.ww(TAG, StringFog.decrypt(""));
			}
		}
	}

	static class NotificationTask implements Runnable {

		private Context context;
		private PushMessage message;

		public NotificationTask(Context context, PushMessage message) {
			this.context = context;
			this.message = message;
		}

		public static void handleMessage(Context context, PushMessage pushMessage) {
			downloadBigPicture(context, pushMessage);

			if (pushMessage.richType != 0 && pushMessage.richType != 4) {
				prepareRichMedia(context, pushMessage);
			} else {
				EventReporter.reportAction(pushMessage.msgId, 995, context);
				showNotification(context, pushMessage);
			}
		}

		@Override
		public void run() {
			try {
				long startTime = DateFormatCache.parseToMillis(message.sdkInfo);
				long endTime = DateFormatCache.parseToMillis(message.sdkExtra2);

				if (startTime > 0L && startTime == endTime) {
					Logger.ww(TAG, StringFog.decrypt(""));
					return;
				}

				long now = System.currentTimeMillis();
				if (endTime > 0L) {
					if (endTime < startTime) {
						Logger.e(TAG, StringFog.decrypt(""));
						return;
					}

					if (endTime < now) {
						Logger.w(TAG, message.msgId + StringFog.decrypt(""));
						EventReporter.reportAction(message.msgId, 1034, context);
						return;
					}
				}

				if (startTime < now) {
					handleMessage(context, message);

					// schedule removal at the end time
					if (endTime > 0L) {
						cn.jpush.android.o.d.a stopTask = new cn.jpush.android.o.d.a(endTime, getNotificationId(message));
						cn.jpush.android.o.d.a().a(context, stopTask);
					}
				} else {
					// schedule display at the start time
					cn.jpush.android.o.d.a startTask = new cn.jpush.android.o.d.a(startTime, message);
					cn.jpush.android.o.d.a().a(context, startTask);
					EventReporter.reportAction(message.msgId, 1035, context);
				}
			} catch (Throwable th) {
				Logger.w(TAG, StringFog.decrypt("") + th.getMessage());
			}
		}
	}
}
