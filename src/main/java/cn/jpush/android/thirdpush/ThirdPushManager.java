package cn.jpush.android.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jpush.android.api.JThirdPlatFormInterface;
import cn.jpush.android.asus.AsusPushPlatform;
import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.notification.NotificationHelper;
import cn.jpush.android.service.PushReceiver;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdPushManager {

    // platform implementation class name -> rom type
    private static Map<String, Byte> platformClasses = new HashMap<String, Byte>();

    static {
        platformClasses.put(StringFog.decrypt(""), (byte)3);
        platformClasses.put(StringFog.decrypt(""), (byte)1);
        platformClasses.put(StringFog.decrypt(""), (byte)2);
        platformClasses.put(StringFog.decrypt(""), (byte)8);
        platformClasses.put(StringFog.decrypt(""), (byte)4);
        platformClasses.put(StringFog.decrypt(""), (byte)5);
        platformClasses.put(AsusPushPlatform.class.getName(), (byte) 6);
    }

    private static ThirdPushManager instance = null;
    private static final Object lock = new Object();

    private ExecutorService executor = null;
    private List<JThirdPlatFormInterface> platforms;
    private boolean initialized;

    private ThirdPushManager() {
        executor = Executors.newSingleThreadExecutor();
        platforms = new ArrayList<JThirdPlatFormInterface>();
    }

    class PushParams {
        String msgId;
        String content;
        int type;
        byte romType;

        @Override
        public String toString() {
            return StringFog.decrypt("") + content + "'" +
                    StringFog.decrypt("") + type +
                    StringFog.decrypt("") + msgId + "'" +
                    StringFog.decrypt("") + (int) romType +
                    "}";
        }
    }

    private PushParams buildParams(Bundle bundle) {
        PushParams pushParams = null;
        if (bundle != null) {
            pushParams = new PushParams();
            pushParams.msgId = bundle.getString(StringFog.decrypt(""));
            pushParams.content = bundle.getString(StringFog.decrypt(""));
            pushParams.type = bundle.getInt(StringFog.decrypt(""), 0);
            pushParams.romType = bundle.getByte(StringFog.decrypt(""), (byte) -1);
        }
        Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + pushParams);
        return pushParams;
    }

    public static ThirdPushManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ThirdPushManager();
                }
            }
        }
        return instance;
    }

    private void clearRegistration(final Context context, final JThirdPlatFormInterface p) {
        if (p != null && p.isNeedClearToken(context)) {
            byte t = p.getRomType(context);
            Sp.set(context, Key.ThirdPush_RegUpload(t).set(false));
            Sp.set(context, Key.ThirdPush_RegID(t).set(null));
        }
    }

    private void dispatchAction(final Context context, final JThirdPlatFormInterface p, final String action) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + action);
        final String token = p.getToken(context);
        if (!TextUtils.isEmpty(token)) {
            handleToken(context,  p.getRomType(context), token);
            return;
        }

        try {
            Intent pushIntent = new Intent(context, PushReceiver.class);
            pushIntent.setAction(action);
            Bundle bundle = new Bundle();
            bundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
            bundle.putByte(StringFog.decrypt(""), p.getRomType(context));
            pushIntent.putExtras(bundle);
            pushIntent.setPackage(context.getPackageName());
            context.sendBroadcast(pushIntent);
        } catch (Throwable e) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + action + StringFog.decrypt("") + e);
        }
    }

    private void handleToken(final Context context, final byte romType, final String token) {
        Logger.ii(StringFog.decrypt(""),
                StringFog.decrypt("") + token + StringFog.decrypt("") + romType);

        init2(context);

        for(JThirdPlatFormInterface platform : platforms) {
            if (platform.getRomType(context) == romType) {
                clearRegistration(context, platform);
                if (shouldSaveToken(context, romType, token)) {
                    saveToken(context, romType, token);
                }
            }
        }
    }

    private boolean shouldSaveToken(Context context, int romType, String token) {
        if (!Sp.get(context, Key.ThirdPush_RegUpload((byte) romType)).booleanValue()) {
            Logger.ii(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return true;
        }

        String caches = (String) Sp.get(context, Key.ThirdPush_RegID((byte) romType));
        if (TextUtils.equals(caches, token)) {
            Logger.ii(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }

        Logger.ii(StringFog.decrypt(""), StringFog.decrypt(""));
        return true;
    }

    private void saveToken(Context context, byte romType, String token) {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + romType
                + StringFog.decrypt("") + token);
        Sp.set(context, Key.ThirdPush_RegUpload(romType).set(false));
        Sp.set(context, Key.ThirdPush_RegID(romType).set(token));
        ThirdPushRegistry.getInstance().requestRegistration(context, romType, token);
    }

    private void initPlatforms(final Context context) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        for (Map.Entry<String, Byte> p : platformClasses.entrySet()) {
            try {
                Class<?> clazz = context.getClassLoader().loadClass(p.getKey());
                if (clazz != null) {
                    final Object tmp = clazz.newInstance();
                    if (tmp != null && tmp instanceof JThirdPlatFormInterface) {
                        ((JThirdPlatFormInterface)tmp).init(context);
                        if (((JThirdPlatFormInterface)tmp).isSupport(context)) {
                            platforms.add((JThirdPlatFormInterface) tmp);
                        } else {
                            byte t = p.getValue();
                            Sp.set(context, Key.ThirdPush_RegID(t).set(null));
                            Sp.set(context, Key.ThirdPush_RegUpload(t).set(false));
                        }
                    }
                }
            } catch (Throwable e) {
                byte t = p.getValue();
                Sp.set(context, Key.ThirdPush_RegID(t).set(null));
                Sp.set(context, Key.ThirdPush_RegUpload(t).set(false));
                if (e instanceof RuntimeException) {
                    String message = e.getMessage();
                    if (message != null && message.contains(StringFog.decrypt("")) && JCoreManager.getDebugMode()) {
                        // rethrow on a separate thread so the problem is not silently swallowed in debug mode
                        final Throwable finalE = e;
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                throw new RuntimeException(finalE);
                            }
                        });

                        thread.start();
                    }
                }
                Logger.w(StringFog.decrypt(""),
                        StringFog.decrypt("") + e.getMessage());
            }
        }

        if (Build.VERSION.SDK_INT >= 26 && !platforms.isEmpty()) {
            cn.jpush.android.o.a.a(context);
        }
    }

    public synchronized void init2(final Context context) {
        if (initialized) {
            return;
        }
        if (context == null) {
            return;
        }

        try {
            String className = StringFog.decrypt("");
            Class<?> clazz = Class.forName(className);
            Method mInit = clazz.getDeclaredMethod(StringFog.decrypt(""), Context.class);
            mInit.invoke(null, context);
        } catch (Throwable e) {
            // optional component, ignored when absent
        }

        initPlatforms(context);
        initialized = true;
    }

    public void sendTokenToService(final Context context, final byte romType, final String token) {
        if (!cn.jpush.android.l.a.a()) {
            return;
        }
        Context applicationContext = context;
        if (applicationContext == null) {
            applicationContext = JPushConstants.mApplicationContext;
        }
        if (applicationContext == null) {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        Logger.ii(StringFog.decrypt(""), StringFog.decrypt("") + token);
        init2(applicationContext);
        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), token);
        bundle.putByte(StringFog.decrypt(""), romType);
        JCoreHelper.runActionWithService(applicationContext, StringFog.decrypt(""),
                StringFog.decrypt(""), bundle);
    }

    public void reportToken(final Context context, final int romType, final String token) {
        try {
            Logger.dd(StringFog.decrypt(""),
                    StringFog.decrypt("") + romType
                    + StringFog.decrypt("") + token);
            Bundle bundle = new Bundle();
            bundle.putInt(StringFog.decrypt(""), romType);
            bundle.putString(StringFog.decrypt(""), token);
            NotificationHelper.sendMessageReceiverBroadcast(context, 10000, 0, "", bundle);
        } catch (Throwable e) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.getMessage());
        }
    }

    public void onBundleReceived(Context context, final Bundle bundle) {
        if (context == null) {
            context = JPushConstants.mApplicationContext;
        }
        if (context == null) {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        if (bundle == null) {
            Logger.ww(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        final String token = bundle.getString(StringFog.decrypt(""));
        byte romType = bundle.getByte(StringFog.decrypt(""), (byte) 0);
        handleToken(context, romType, token);
    }

    public void handleAction(final Context context, final String action, final Bundle bundle) {
        try {
            Logger.dd(StringFog.decrypt(""),
                    StringFog.decrypt("") + action + StringFog.decrypt("") + bundle
                    + StringFog.decrypt("") + cn.jpush.android.l.a.a());
            if (!cn.jpush.android.l.a.a()) {
                return;
            }

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (TextUtils.isEmpty(action)) {
                            return;
                        }
                        if (action.equals(StringFog.decrypt(""))) {
                            PushParams pushParams = buildParams(bundle);
                            if (pushParams != null) {
                                ThirdPushDispatcher.pushMessage(context, pushParams.msgId, pushParams.content, pushParams.type, pushParams.romType, false);
                            }
                        } else if (action.equals(StringFog.decrypt(""))) {
                            PushParams pushParams = buildParams(bundle);
                            if (pushParams != null) {
                                ThirdPushDispatcher.pushMessage(context, pushParams.msgId, pushParams.content, pushParams.type, pushParams.romType, true);
                            }
                        } else if (action.equals(StringFog.decrypt(""))) {
                            // nothing to do for this action
                        } else if (action.equals(StringFog.decrypt(""))) {
                            if (bundle != null) {
                                String token = bundle.getString(StringFog.decrypt(""));
                                byte romType = bundle.getByte(StringFog.decrypt(""), (byte) -1);
                                sendTokenToService(context, romType, token);
                            }
                        }
                    } catch (Throwable e) {
                        Logger.ww(StringFog.decrypt(""),
                                StringFog.decrypt("") + e.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.getMessage());
        }
    }

    public void registerPlatforms(final Context context) throws Throwable {
        if (!cn.jpush.android.l.a.a()) {
            return;
        }
        init2(context);
        if (!cn.jpush.android.cache.a.d(context.getApplicationContext())) {
            for (JThirdPlatFormInterface p : platforms) {
                try {
                    p.register(context);
                } catch (Throwable e) {
                    Logger.ww(StringFog.decrypt(""),
                            StringFog.decrypt(""), e);
                }
            }
        } else {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }

    public void registerForRom(final Context context, final Bundle bundle) {
        if (!cn.jpush.android.l.a.a()) {
            Logger.dd(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }
        init2(context);
        byte romType = bundle.getByte(StringFog.decrypt(""), (byte) -1);
        if (romType <= 0) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }
        Logger.dd(StringFog.decrypt(""),
                StringFog.decrypt("") + romType);
        for (JThirdPlatFormInterface p : platforms) {
            if (p.getRomType(context) == romType) {
                String token = p.getToken(context);
                if (!TextUtils.isEmpty(token)) {
                    sendTokenToService(context, romType, token);
                } else {
                    p.register(context);
                }
            }
        }
    }

    public void resumePushAll(final Context context) {
        if (!cn.jpush.android.l.a.a()) {
            return;
        }
        init2(context);
        for (JThirdPlatFormInterface p : platforms) {
            p.resumePush(context);
        }
    }

    public void stopPushAll(final Context context) {
        if (!cn.jpush.android.l.a.a()) {
            return;
        }
        init2(context);
        for (JThirdPlatFormInterface p : platforms) {
            p.stopPush(context);
        }
    }

    // combines the rom types of all platforms with flag bits describing their upload state
    public byte getRegStatus(final Context context) {
        byte regStatus = 0;
        if (!cn.jpush.android.l.a.a()) {
            return regStatus;
        }
        init2(context);
        for (JThirdPlatFormInterface p : platforms) {
            byte romType = p.getRomType(context);
            regStatus |= romType;

            String caches = Sp.get(context, Key.ThirdPush_RegID(romType));
            Boolean uploaded = Sp.get(context, Key.ThirdPush_RegUpload(romType));
            if (p.getRomType(context) == 0x8) {
                regStatus |= 0x8;
                if (uploaded && !TextUtils.isEmpty(caches)) {
                    regStatus |= 0x20;
                }
            } else {
                if (p.getRomType(context) == 0x2) {
                    regStatus |= 0x40;
                }
                if (!(uploaded && !TextUtils.isEmpty(caches))) {
                    regStatus |= 0x80;
                }
            }
        }
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + regStatus);
        return regStatus;
    }

    public String getRegId(final Context context) {
        if (!cn.jpush.android.l.a.a()) {
            return null;
        }
        for (JThirdPlatFormInterface p : platforms) {
            if (p.getRomType(context) != 0x8) {
                return Sp.get(context, Key.ThirdPush_RegID(p.getRomType(context)));
            }
        }
        return null;
    }

    public void clearAllRegistrations(final Context context) {
        try {
            if (platforms != null && !platforms.isEmpty()) {
                for (JThirdPlatFormInterface p : platforms) {
                    saveToken(context, p.getRomType(context), null);
                }
            } else {
                if (platformClasses != null) {
                    for(Byte n : platformClasses.values()) {
                        Sp.set(context, Key.ThirdPush_RegUpload(n).set(false));
                        Sp.set(context, Key.ThirdPush_RegID(n).set(null));
                    }
                }
            }
        } catch (Throwable e) {
            // ignored
        }
    }

    public void refreshTokens(final Context context) {
        if (!cn.jpush.android.l.a.a()) {
            return;
        }
        Context applicationContext = context;
        if (applicationContext == null) {
            applicationContext = JPushConstants.mApplicationContext;
        }
        if (applicationContext == null) {
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        init2(applicationContext);
        Logger.ii(StringFog.decrypt(""), StringFog.decrypt(""));
        for(JThirdPlatFormInterface p : platforms) {
            dispatchAction(applicationContext, p, StringFog.decrypt(""));
        }
    }

    public void resyncTokens(final Context context) {
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
        init2(context);
        for (JThirdPlatFormInterface p : platforms) {
            dispatchAction(context, p, StringFog.decrypt(""));
        }
    }
}
