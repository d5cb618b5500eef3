package anet.channel.f;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IStrategyFilter;
import anet.channel.strategy.StrategyCenter;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class a {
    private static HashMap<String, Long> b = new HashMap<>();
    static AtomicBoolean c = new AtomicBoolean(false);
    static String a;
    private static IStrategyFilter d = new b();
    static AtomicInteger e = new AtomicInteger(1);

    public static void a(NetworkStatusHelper.NetworkStatus networkStatus) {
        if (!AwcnConfig.isQuicEnable()) {
            ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), null,
                    StringFog.decrypt(""));
            return;
        }
        if (!NetworkStatusHelper.isConnected()) {
            return;
        }
        if (TextUtils.isEmpty(a)) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null,
                    StringFog.decrypt(""));
            return;
        }
        // check preconnect interval
        long now = System.currentTimeMillis();
        Long last = b.get(networkStatus.getType());
        if (null != last && last + 30 * 60 * 1000L > now) {
            return;
        }
        List<IConnStrategy> strategies = StrategyCenter.getInstance().getConnStrategyListByHost(a, d);
        if (strategies.isEmpty()) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null,
                    StringFog.decrypt(""));
            return;
        }
        b.put(networkStatus.getType(), now);

        c connect = new c(strategies);
        ThreadPoolExecutorFactory.submitPriorityTask(connect, ThreadPoolExecutorFactory.Priority.LOW);
    }

    public static void a() {
        ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(GlobalAppRuntimeInfo.getContext());
        a = sp.getString(StringFog.decrypt(""), "");

        NetworkStatusHelper.addStatusChangeListener(new e());

        StrategyCenter.getInstance().registerListener(new f(sp));
    }
}
