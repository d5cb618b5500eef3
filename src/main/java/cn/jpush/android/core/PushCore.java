package cn.jpush.android.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.push.asus.PushMessageReceiver;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.service.RemoteConnection;
import cn.jpush.android.service.ServiceBinder;
import cn.jpush.android.service.ServiceChecker;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public final class PushCore {

    /**
     * 序列,标志通讯
     */
    private static AtomicLong sequence;

    private static Boolean initialized;

    public static Context appContext;

    /**
     * 向服务发送消息的接口
     */
    static RemoteConnection connection;

    public static String packageName;

    public static boolean useService;
    public static String servicePackage;

    private static String receiverName;
    
    public static String pushTag;
    
    static {
        sequence = new AtomicLong(0);
        initialized = null;

        packageName = null;
        useService = false;

        servicePackage = StringFog.decrypt("");
    };

    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 获取消息 sequence ID
     *
     * @return 消息ID
     */
    public static long nextSequence() {
        long result = sequence.incrementAndGet();
        if (result == Long.MAX_VALUE) {
            sequence.set(0);
        }
        return result;
    }

    /**
     * 发送消息
     *
     * @param ctxt 上下文
     * @param cmd 消息指令
     * @param rid 发送消息的 SequenceID
     * @param data 消息
     */
    public static void send(final Context ctxt, final String cmd, final long rid, final JSONObject data) {
        if (!PushCore.initialize(ctxt)) {
            return;
        }
        executor.execute(new SendTask(cmd, rid, data));
    }

    /**
     * 连接不可用时先尝试绑定,然后补全包名和序列号并发送消息
     */
    static void doSend(final String cmd, final long rid, JSONObject data) {
        RemoteConnection current = PushCore.connection;
        if (current == null || !current.isAlive()) {
            Logger.v(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            RemoteConnection reconnect = PushCore.connection;
            if (reconnect != null) {
                reconnect.bind();
            }
        }
        if (data == null) {
            data = new JSONObject();
        }
        try {
            data.put(StringFog.decrypt(""), packageName);
            long seq = rid <= 0L ? nextSequence() : rid;
            data.put(StringFog.decrypt(""), seq);
            String content = data.toString();
            Logger.i(StringFog.decrypt(""),
                    StringFog.decrypt("") + cmd + StringFog.decrypt("") + content);
            if (PushCore.connection != null) {
                PushCore.connection.send(cmd, content);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断系统中是否有push相关service
     */
    public static boolean hasService(final Context ctxt) {
    	return ServiceChecker.hasService(ctxt, PushCore.servicePackage);
    }

    /**
     * 获取继承 PushMessageReceiver 类的对象名称
     *
     * @param ctxt 上下文
     * @return 对象名称
     */
    public static String getReceiverName(final Context ctxt) {
    	// 已获取过则直接返回
    	if (!TextUtils.isEmpty(receiverName)) {
			return receiverName;
		}
    	
        try {
            Intent intent = new Intent();
            intent.setAction(StringFog.decrypt(""));
            intent.setPackage(ctxt.getPackageName());
            ComponentInfo componentInfo = cn.jpush.android.support.AppUtils.findComponentInfo(ctxt, ctxt.getPackageName(), PushMessageReceiver.class);
            if (componentInfo != null) {
            	receiverName = componentInfo.name;
            	cn.jiguang.logging.LogPrinter.print(StringFog.decrypt(""), StringFog.decrypt(""), false, 4, StringFog.decrypt("")+receiverName+StringFog.decrypt(""));
			}
            
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }

        return receiverName;
    }

    private static boolean initialize(final Context ctxt) {
        if (initialized != null) {
            return initialized;
        }
        
        if (ctxt == null) {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }
        
        if (!cn.jpush.android.support.AppUtils.checkPushComponents(ctxt)) {
        	Logger.ii(StringFog.decrypt(""), StringFog.decrypt(""));
        	PushCore.connection = null;
		}
        else if (PushCore.hasService(ctxt)) {
            PushCore.connection = new ServiceBinder();
        }
        else {
			Logger.ii(StringFog.decrypt(""), StringFog.decrypt(""));
			PushCore.connection = null;
			
		}

        initialized = PushCore.connection == null ? Boolean.FALSE : Boolean.TRUE;
        
        if (initialized.booleanValue()) {
            PushCore.appContext = ctxt.getApplicationContext();
            PushCore.packageName = appContext.getPackageName();
            cn.jpush.android.prefs.a.a(ctxt);
            
            // 兼容版本8.0
    		try {
    			// 获取服务管理类
    			NotificationManager mNotificationManager = (NotificationManager) ctxt.getSystemService(
    					StringFog.decrypt(""));
    			// 如果是Android 8.0及以上
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    				// 通知渠道id
    				String channelId = StringFog.decrypt("");
    				NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(channelId);
    				if (notificationChannel == null) {
    					Logger.d(StringFog.decrypt(""),
    							StringFog.decrypt(""));
    					CharSequence notificationChannelName = StringFog.decrypt("");
    					int importance = NotificationManager.IMPORTANCE_DEFAULT;
    					NotificationChannel channel = new NotificationChannel(channelId, notificationChannelName, importance);
    					mNotificationManager.createNotificationChannel(channel);
    				}
    				
    			}
    		} catch (Throwable e) {
    			Logger.w(StringFog.decrypt(""), 
    					StringFog.decrypt("") + e.getMessage());
    		}
        }
        else {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        return initialized.booleanValue();
    }

}
