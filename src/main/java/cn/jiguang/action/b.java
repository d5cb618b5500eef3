package cn.jiguang.action;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.logging.Logger2;
import cn.jiguang.ag.k;
import cn.jiguang.alarm.e;
import cn.jiguang.analytics.page.PushSA;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;
import cn.jiguang.util.NetUtils2;
import cn.jiguang.alarm.Controller;
import cn.jiguang.at.SessionInfo;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.common.NetworkUtils2;
import cn.jiguang.dispatch.ComponentRouter;
import cn.jiguang.dispatch.ServiceRouter;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JConstants;
import cn.jiguang.internal.JCoreHelperAction;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Set;

import org.json.JSONObject;

public final class b extends JCoreHelperAction {
    public boolean a_4 = false;

    static void access$13500(b helper, Context context, Intent intent) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + intent.getAction());
        e.a(context, StringFog.decrypt(""), intent);
        String action = intent.getAction();
        if (action == null) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        String firstModeAction = StringFog.decrypt("");
        String secondModeAction = StringFog.decrypt("");
        if (action.equals(StringFog.decrypt(""))) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
            cn.jiguang.a.a.a(context, true, 0L);
            a(context, StringFog.decrypt(""), StringFog.decrypt(""), null);
        } else if (action.equals(StringFog.decrypt(""))) {
            cn.jiguang.a.a.a(context, false, 0L);
        } else if (action.equalsIgnoreCase(StringFog.decrypt(""))) {
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(StringFog.decrypt(""));
            if (networkInfo == null) {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + networkInfo.toString());
            if (2 == networkInfo.getType() || 3 == networkInfo.getType()) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                boolean extraFlag = intent.getBooleanExtra(StringFog.decrypt(""), false);
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                String stateKey = StringFog.decrypt("");
                if (extraFlag) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    extras.putBoolean(stateKey, false);
                } else {
                    try {
                        if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                            extras.putBoolean(stateKey, true);
                        } else if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                            extras.putBoolean(stateKey, false);
                        } else {
                            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + networkInfo.getState() + StringFog.decrypt(""));
                        }
                    } catch (Throwable unused) {
                        extras.putBoolean(stateKey, cn.jiguang.f.a.d(context));
                    }
                }
                cn.jiguang.a.a.a(context, StringFog.decrypt(""), extras);
            }
        } else if (action.equals(firstModeAction) || action.equals(secondModeAction)) {
            PowerManager powerManager = (PowerManager) context.getSystemService(StringFog.decrypt(""));
            if (powerManager == null) {
                return;
            }
            try {
                Class<?> cls = Class.forName(StringFog.decrypt(""));
                if (cls != null) {
                    boolean modeOn;
                    if (action.equals(firstModeAction)) {
                        Method declaredMethod = cls.getDeclaredMethod(StringFog.decrypt(""), new Class[0]);
                        modeOn = declaredMethod == null || ((Boolean) declaredMethod.invoke(powerManager, new Object[0])).booleanValue();
                    } else if (action.equals(secondModeAction)) {
                        Method declaredMethod = cls.getDeclaredMethod(StringFog.decrypt(""), new Class[0]);
                        modeOn = declaredMethod == null || ((Boolean) declaredMethod.invoke(powerManager, new Object[0])).booleanValue();
                    } else {
                        modeOn = true;
                    }
                    if (!modeOn) {
                        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                        cn.jiguang.a.a.a(context, true, 0L);
                    }
                }
            } catch (Throwable th) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + th);
            }
        } else if (action.equals(StringFog.decrypt(""))
                && intent.getBooleanExtra(StringFog.decrypt(""), false)) {
            String stringExtra = intent.getStringExtra(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(stringExtra)) {
                Toast toast = Toast.makeText(context, stringExtra, 0);
                try {
                    View view = toast.getView();
                    if (view instanceof LinearLayout) {
                        View childAt = ((LinearLayout) view).getChildAt(0);
                        if (childAt instanceof TextView) {
                            TextView textView = (TextView) childAt;
                            if (!NetUtils2.isEmpty(stringExtra)) {
                                textView.setText(stringExtra);
                            }
                            textView.setTextSize(13.0f);
                        }
                    }
                } catch (Exception unused) {
                }
                toast.show();
            }
        }
    }

    public static Pair<String, Integer> b(Context context) {
        return cn.jiguang.ae.a.d(context);
    }

    public static Object a(Context context) {
        return e.a(context, StringFog.decrypt(""), null);
    }

    private static boolean c(Context context) {
        boolean enabled = false;
        try {
            String identifier = ServiceRouter.resolveIdentifier(context);
            Bundle result = ComponentRouter.getInstance().routeMessage(context, StringFog.decrypt(""), StringFog.decrypt(""), null, identifier);
            if (result != null && result.containsKey(StringFog.decrypt(""))) {
                enabled = result.getBoolean(StringFog.decrypt(""));
            } else {
                enabled = Controller.getInstance().isConnected();
            }
            return enabled;
        } catch (Throwable unused) {
            return enabled;
        }
    }

    private static void a(Context context, String str, Bundle bundle, String action) {
        if (bundle != null) {
            bundle.putString(StringFog.decrypt(""), str);
            cn.jiguang.a.a.a(context, action, bundle);
        }
    }

    private static Bundle a(Context context, int i, Bundle bundle) {
        try {
            Bundle result = new Bundle();
            if (i != 4096) {
                if (i != 4098) {
                    switch (i) {
                        case 36864:
                            break;
                        case 36865:
                            if (JCoreManager.isInternal()) {
                                JConstants.testAndroidQ();
                                break;
                            }
                            break;
                        default:
                            return null;
                    }
                    return null;
                }
                JCoreManager.init(context);
                return result;
            }
            if (bundle != null) {
                cn.jiguang.ae.a.a(context, cn.jiguang.ae.a.a(bundle, StringFog.decrypt("")));
            }
            return result;
        } catch (Throwable th) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + th);
            return null;
        }
    }

    public static void a(Context context, String str, String name, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + name);
        bundle.putString(StringFog.decrypt(""), str);
        bundle.putString(StringFog.decrypt(""), name);
        cn.jiguang.a.a.a(context, StringFog.decrypt(""), bundle);
    }

    @Override
    public final Bundle directHandle(Context context, String str, String name, Bundle bundle) {
        ComponentRouter.getInstance();
        return ComponentRouter.deliverLocal(context, str, name, bundle);
    }

    @Override
    public final Object onCommonMethod(Context context, String str, Object obj) {
        return e.a(context, str, obj);
    }

    @Override
    public final Object onEvent(Context context, String str, int i, String name, Bundle bundle, Object... params) {
        try {
            context = JConstants.getAppContext(context);
            Bundle data;
            switch (i) {
                case 0:
                    data = new Bundle();
                    data.putString(StringFog.decrypt(""), str);
                    cn.jiguang.a.a.a(context, StringFog.decrypt(""), data);
                    return null;
                case 1:
                    data = new Bundle();
                    data.putString(StringFog.decrypt(""), str);
                    cn.jiguang.a.a.a(context, StringFog.decrypt(""), data);
                    return null;
                case 2:
                    cn.jiguang.a.a.b(context, name, bundle);
                    return null;
                case 3:
                    a(context, str, name, bundle);
                    return null;
                case 4:
                    return JsonUtils.getOptionD(context);
                case 5:
                    return JsonUtils.getOptionM(context);
                case 6:
                    return cn.jiguang.ae.a.c(context);
                case 7:
                    return cn.jiguang.ae.a.a(context);
                case 8:
                    return JsonUtils.getOptionA(context);
                case 9:
                    cn.jiguang.ae.a.a(context, name);
                    return null;
                case 10:
                    cn.jiguang.a.a.a(context, name, bundle);
                    return null;
                case 11:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Runnable)) {
                        return null;
                    }
                    cn.jiguang.as.ExecutorHelper.execute(name, (Runnable) params[0]);
                    return null;
                case 12:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Runnable)) {
                        return null;
                    }
                    cn.jiguang.as.ExecutorHelper.execute(StringFog.decrypt(""), (Runnable) params[0]);
                    return null;
                case 14:
                    k.a(context, str, (params == null || params.length <= 0) ? null : params[0]);
                    return null;
                case 15:
                    if (params == null || params.length <= 1 || !(params[1] instanceof ReportCallBack)) {
                        return null;
                    }
                    k.a(context, (JSONObject) params[0], (ReportCallBack) params[1]);
                    return null;
                case 16:
                    a(context, str, bundle, StringFog.decrypt(""));
                    return null;
                case 17:
                    a(context, str, bundle, StringFog.decrypt(""));
                    return null;
                case 18:
                    if (params != null && params.length > 2) {
                        Throwable throwable = null;
                        if (params.length > 3 && (params[3] instanceof Throwable)) {
                            throwable = (Throwable) params[3];
                        }
                        cn.jiguang.logging.LogPrinter.print(str, name, (Boolean) params[1], (Integer) params[0], (String) params[2]);
                    }
                    return null;
                case 19:
                    return (params == null || params.length <= 0 || !(params[0] instanceof Long)) ? NetworkUtils2.toSeconds(context, System.currentTimeMillis()) : NetworkUtils2.toSeconds(context, ((Long) params[0]).longValue());
                case 20:
                    return JsonUtils.getOptionC(context);
                case 21:
                    return NetworkUtils2.currentSeconds(context);
                case 22:
                    SpHelper.save(context, Option.defaultEmptyValueB().setValue(name));
                    return null;
                case 23:
                    if (!JConstants.INTERNAL_USE) {
                        return null;
                    }
                    JConstants.testCountry = name;
                    return null;
                case 24:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Integer)) {
                        return null;
                    }
                    data = new Bundle();
                    data.putInt(StringFog.decrypt(""), ((Integer) params[0]).intValue());
                    a(context, StringFog.decrypt(""), StringFog.decrypt(""), data);
                    return null;
                case 25:
                    return cn.jiguang.a.a.c_3;
                case 26:
                    if (params != null && params.length > 1 && (params[0] instanceof JSONObject) && (params[1] == null || (params[1] instanceof String))) {
                        return JsonUtils.putCommonInfo(context, (JSONObject) params[0], (String) params[1]);
                    }
                    // arguments that don't match fall through to case 27
                case 27:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Boolean)) {
                        return null;
                    }
                    data = new Bundle();
                    data.putBoolean(StringFog.decrypt(""), ((Boolean) params[0]).booleanValue());
                    a(context, StringFog.decrypt(""), StringFog.decrypt(""), data);
                    return null;
                case 28:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Long)) {
                        return null;
                    }
                    data = new Bundle();
                    data.putLong(StringFog.decrypt(""), ((Long) params[0]).longValue());
                    a(context, StringFog.decrypt(""), StringFog.decrypt(""), data);
                    return null;
                case 29:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Integer)) {
                        return null;
                    }
                    data = new Bundle();
                    data.putInt(StringFog.decrypt(""), ((Integer) params[0]).intValue());
                    a(context, StringFog.decrypt(""), StringFog.decrypt(""), data);
                    return null;
                case 30:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Integer)) {
                        return null;
                    }
                    return a(context, ((Integer) params[0]).intValue(), bundle);
                case 31:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Intent)) {
                        return null;
                    }
                    cn.jiguang.as.ExecutorHelper.execute(StringFog.decrypt(""), new ActionTask(this, context, (Intent) params[0], str));
                    return null;
                case 34:
                    return JsonUtils.getOptionE(context);
                case 35:
                    if (params == null || params.length <= 2 || !(params[0] instanceof Long) || !(params[1] instanceof String) || !(params[2] instanceof String)) {
                        return null;
                    }
                    SpHelper.save(context, Option.persistentZeroLong().setValue(((Long) params[0]).longValue()), Option.persistentEmptyKeyC().setValue((String) params[1]), Option.persistentEmptyKeyB().setValue((String) params[2]));
                    return null;
                case 36:
                    if (params == null || params.length <= 0 || !(params[0] instanceof String)) {
                        return null;
                    }
                    SessionInfo.setSessionId(context, (String) params[0]);
                    return null;
                case 37:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Long)) {
                        return null;
                    }
                    NetworkUtils2.saveServerTime(context, ((Long) params[0]).longValue());
                    return null;
                case 38:
                    SpHelper.clear(context, StringFog.decrypt(""));
                    return null;
                case 39:
                    k.a(context, params != null ? params[0] : null);
                    return null;
                case 40:
                    if (params == null || params.length <= 1 || !(params[0] instanceof Boolean) || !(params[1] instanceof Long)) {
                        return null;
                    }
                    cn.jiguang.a.a.a(context, ((Boolean) params[0]).booleanValue(), ((Long) params[1]).longValue());
                    return null;
                case 41:
                    if (params == null || params.length <= 1 || !(params[0] instanceof String) || !(params[1] instanceof JSONObject)) {
                        return null;
                    }
                    return k.a(context, (String) params[0], (JSONObject) params[1]);
                case 42:
                    if (params == null || params.length <= 0 || !(params[0] instanceof String)) {
                        return null;
                    }
                    return JsonUtils.readJsonFile(context, (String) params[0]);
                case 43:
                    return ActionManager.getActionMap();
                case 44:
                    if (params != null && params.length > 1 && (params[0] instanceof String) && (params[1] instanceof Long)) {
                        SpHelper.save(context, Option.defaultEmptyValueI().setValue((String) params[0]), Option.defaultZeroLongJ().setValue(((Long) params[1]).longValue()));
                    }
                    return null;
                case 45:
                    return JsonUtils.getDebugInfo(context);
                case 46:
                    return JsonUtils.getOptionF(context);
                case 47:
                    return JsonUtils.getOptionK(context);
                case 48:
                    cn.jiguang.ag.d.a(context);
                    return null;
                case 49:
                    return true;
                case 50:
                    a(context, str, bundle, StringFog.decrypt(""));
                    return null;
                case 51:
                    if (params != null && params.length == 1 && (params[0] instanceof Integer)) {
                        SpHelper.save(context, Option.persistentMinusOneInteger().setValue(((Integer) params[0]).intValue()));
                    }
                    return null;
                case 53:
                    return cn.jiguang.ae.b.a().d();
                case 54:
                    if (params != null && params.length > 2) {
                        String textValue = (String) params[0];
                        int firstValue = ((Integer) params[1]).intValue();
                        int secondValue = ((Integer) params[2]).intValue();
                        data = new Bundle();
                        data.putString(StringFog.decrypt(""), textValue);
                        data.putInt(StringFog.decrypt(""), firstValue);
                        data.putInt(StringFog.decrypt(""), secondValue);
                        e.a(context, StringFog.decrypt(""), data);
                    }
                    return null;
                case 55:
                    if (bundle == null) {
                        return null;
                    }
                    if (bundle.isEmpty()) {
                        return null;
                    }
                    // the configuration in the bundle is applied after the switch
                    break;
                case 56:
                    if (StringFog.decrypt("").equals(name)) {
                        if (!JConstants.isInstrumentationHookFailed) {
                            return null;
                        }
                        PushSA.getInstance().onResume(context);
                        return null;
                    } else if (StringFog.decrypt("").equals(name)) {
                        if (!JConstants.isInstrumentationHookFailed) {
                            return null;
                        }
                        PushSA.getInstance().onPause(context);
                        return null;
                    } else if (StringFog.decrypt("").equals(name)) {
                        PushSA.getInstance().onKillProcess(context);
                        return null;
                    } else if (StringFog.decrypt("").equals(name)) {
                        if (params == null || params.length <= 0 || !(params[0] instanceof Boolean)) {
                            return null;
                        }
                        PushSA.getInstance().setStatEnable(((Boolean) params[0]).booleanValue());
                        return null;
                    } else if (StringFog.decrypt("").equals(name)) {
                        if (params == null || params.length <= 0 || !(params[0] instanceof Long)) {
                            return null;
                        }
                        PushSA.getInstance().setInterval(((Long) params[0]).longValue());
                        return null;
                    } else if (StringFog.decrypt("").equals(name)) {
                        if (params == null || params.length <= 0 || !(params[0] instanceof String)) {
                            return null;
                        }
                        PushSA.getInstance().onFragmentResume(context, (String) params[0]);
                        return null;
                    } else if (StringFog.decrypt("").equals(name)) {
                        if (params == null || params.length <= 0 || !(params[0] instanceof String)) {
                            return null;
                        }
                        PushSA.getInstance().onFragmentPause(context, (String) params[0]);
                        return null;
                    } else {
                        return null;
                    }
                case 57:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Integer)) {
                        return null;
                    }
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + params[0]);
                    SpHelper.save(context, Option.primaryPrefixMinusOneInteger().setValue(((Integer) params[0]).intValue()));
                    return null;
                case 58:
                    return JsonUtils.shouldRefresh(context);
                case 59:
                    a(context, str, bundle, StringFog.decrypt(""));
                    return null;
                case 60: {
                    String defaultValue = StringFog.decrypt("");
                    return JConstants.isAndroidQ(context,
                            params != null && params.length > 0 && (params[0] instanceof Boolean) ? ((Boolean) params[0]).booleanValue() : false,
                            params != null && params.length > 1 && (params[1] instanceof String) ? (String) params[1] : defaultValue);
                }
                case 61:
                    if (params == null || params.length <= 6) {
                        return null;
                    }
                    k.a(context, ((Integer) params[0]).intValue(), (JSONObject) params[1], (byte[]) params[2], ((Integer) params[3]).intValue(), (File) params[4], (Set) params[5], (ReportCallBack) params[6]);
                    return null;
                case 62:
                    if (params == null || params.length <= 0) {
                        return null;
                    }
                    ComponentRouter.getInstance().invokeComponent(context, (String) params[0], name, bundle);
                    return null;
                case 63:
                    if (params == null || params.length <= 1) {
                        return null;
                    }
                    return ComponentRouter.getInstance().routeMessage(context, (String) params[0], name, bundle, (String) params[1]);
                case 66:
                    if (params != null && params.length > 0) {
                        Boolean bool = (Boolean) params[0];
                        if (bool != null) {
                            boolean flag = bool.booleanValue();
                            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + flag);
                            this.a_4 = flag;
                            data = new Bundle();
                            data.putBoolean(StringFog.decrypt(""), this.a_4);
                            cn.jiguang.a.a.a(context, StringFog.decrypt(""), data);
                            if (bool.booleanValue()) {
                                cn.jiguang.a.a.a(context, false, 0L);
                                data = new Bundle();
                                data.putInt(StringFog.decrypt(""), 1);
                                a(context, StringFog.decrypt(""), StringFog.decrypt(""), data);
                                return null;
                            }
                            k.a(context, null);
                            k.a(context, str, (Object) null);
                            return null;
                        }
                        return null;
                    }
                    return null;
                case 67:
                    return Boolean.valueOf(c(context));
                case 68:
                    return a(context);
                case 70: {
                    cn.jiguang.b.a instance = cn.jiguang.b.a.a();
                    if (instance.a_4) {
                        return null;
                    }
                    instance.a_4 = true;
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    SpHelper.save(JConstants.getAppContext(context), Option.defaultFalseFlag().setValue(true));
                    return null;
                }
                case 71: {
                    cn.jiguang.b.a instance = cn.jiguang.b.a.a();
                    if (!instance.a_4) {
                        return null;
                    }
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    instance.a_4 = false;
                    SpHelper.save(JConstants.getAppContext(context), Option.defaultFalseFlag().setValue(false));
                    return null;
                }
                case 72:
                    if (params != null && params.length == 4 && (params[0] instanceof String) && (params[1] instanceof Integer) && (params[2] instanceof Integer)) {
                        String textValue = (String) params[0];
                        int firstValue = ((Integer) params[1]).intValue();
                        int secondValue = ((Integer) params[2]).intValue();
                        int thirdValue = ((Integer) params[3]).intValue();
                        data = new Bundle();
                        data.putString(StringFog.decrypt(""), textValue);
                        data.putInt(StringFog.decrypt(""), firstValue);
                        data.putInt(StringFog.decrypt(""), secondValue);
                        data.putInt(StringFog.decrypt(""), thirdValue);
                        e.a(context, StringFog.decrypt(""), data);
                    }
                    return null;
                case 73:
                    if (params == null || params.length <= 0 || !(params[0] instanceof Boolean)) {
                        return null;
                    }
                    data = new Bundle();
                    data.putBoolean(StringFog.decrypt(""), ((Boolean) params[0]).booleanValue());
                    a(context, StringFog.decrypt(""), StringFog.decrypt(""), data);
                    return null;
                default:
                    return null;
            }
        } catch (Throwable th) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + th);
            return null;
        }
        try {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            try {
                int heartbeat = bundle.getInt(StringFog.decrypt(""), JConstants.DEFAULT_HEARTBEAT_INTERVAL);
                if (heartbeat < 30) {
                    heartbeat = 30;
                } else if (heartbeat > 86400) {
                    heartbeat = 86400;
                }
                JConstants.DEFAULT_HEARTBEAT_INTERVAL = heartbeat;
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + heartbeat);
            } catch (Throwable unused) {
            }
            try {
                int alarmDelay = bundle.getInt(StringFog.decrypt(""), JConstants.DEFAULT_ALARM_DELAY);
                if (alarmDelay > 86400) {
                    alarmDelay = 86400;
                }
                if (alarmDelay < JConstants.DEFAULT_HEARTBEAT_INTERVAL + 5) {
                    alarmDelay = JConstants.DEFAULT_HEARTBEAT_INTERVAL + 5;
                }
                JConstants.DEFAULT_ALARM_DELAY = alarmDelay;
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + alarmDelay);
            } catch (Throwable unused) {
            }
            byte algorithm = (byte) bundle.getInt(StringFog.decrypt(""), -1);
            if (algorithm >= 0) {
                JConstants.tcpAlgorithm = algorithm;
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + ((int) algorithm));
            }
            if (bundle.containsKey(StringFog.decrypt(""))) {
                k.b_3 = bundle.getBoolean(StringFog.decrypt(""));
            }
            int option = bundle.getInt(StringFog.decrypt(""), -1);
            cn.jiguang.am.c.a(option);
            if (option == 2 || option == 3) {
                k.c = false;
            } else if (option == 0 || option == 1) {
                k.c = true;
            }
        } catch (Throwable unused) {
        }
        return null;
    }
}
