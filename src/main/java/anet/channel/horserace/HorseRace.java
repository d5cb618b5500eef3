package anet.channel.horserace;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.entity.ConnType;
import anet.channel.request.Request;
import anet.channel.session.TnetSpdySession;
import anet.channel.statist.HorseRaceStat;
import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.l;
import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;
import anet.channel.util.HttpUrl;
import anet.channel.util.j;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.net.Socket;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/** 
* class function: do horse race strategy
* 收到策略更新后, 在后台线程中按需进行赛马.
* 赛马只在应用处于后台时进行.
* 赛马结果直接记录在AppMonitor中.
* 
* horse race support HTTP, spdy and socket.
*/
public class HorseRace{
	static final TreeMap<String, l.c> pendingStrategies = new TreeMap<>();
    private static final AtomicInteger sequence = new AtomicInteger(1);
    static final ReentrantLock raceLock = new ReentrantLock();
    static final Condition backgroundSignal = raceLock.newCondition();
    static final Condition pendingSignal = raceLock.newCondition();
    static volatile Thread workerThread = null;
    static final Runnable workerTask = new RaceWorker();


    /**
     * registers the strategy listener and the app lifecycle listener
     * that drive the horse race thread
     */
    public static void init(){
        ALog.i(StringFog.decrypt(""),StringFog.decrypt(""),null);
        StrategyCenter.getInstance().registerListener(new StrategyUpdateListener());
        AppLifecycle.registerLifecycleListener(new AppLifecycleWatcher());
    }

    static void dispatchStrategy(l.c info){
        if(info.b == null || info.b.length == 0) {
            return;
        }
        String host = info.a;
        for(int i = 0; i < info.b.length; ++i) {
            l.e config = info.b[i];
            String bizId = config.b.b;
            if(bizId.equalsIgnoreCase(StringFog.decrypt(""))
                    || bizId.equalsIgnoreCase(StringFog.decrypt(""))){
                probeHttp(host, config);
            }
            else if(bizId.equalsIgnoreCase(StringFog.decrypt(""))
                    || bizId.equalsIgnoreCase(StringFog.decrypt(""))
                    || bizId.equalsIgnoreCase(StringFog.decrypt(""))){
                probeSession(host, config);
            }
            else if(bizId.equalsIgnoreCase(StringFog.decrypt(""))){
                probeSocket(host, config);
            }
        }
    }

    private static void probeHttp(String host, l.e config){
        HttpUrl httpUrl = HttpUrl.parse(config.b.b + StringFog.decrypt("") + host + config.c);
        if(httpUrl == null){
            return;
        }
        ALog.i(StringFog.decrypt(""),StringFog.decrypt(""),null,StringFog.decrypt(""), httpUrl);
        Request request = new Request.Builder().setUrl(httpUrl)
                .addHeader(StringFog.decrypt(""), StringFog.decrypt(""))
                .setConnectTimeout(config.b.c).setReadTimeout(config.b.d)
                .setRedirectEnable(false)
                .setSslSocketFactory(new j(host))
                .setSeq(StringFog.decrypt("") + sequence.getAndIncrement()).build();
        request.setDnsOptimize(config.a, config.b.a);
        long start = System.currentTimeMillis();
        anet.channel.session.b.a repsonse = anet.channel.session.b.a(request, null);
        long connTime = System.currentTimeMillis() - start;
        // create http stat
        HorseRaceStat stat = new HorseRaceStat(host, config);
        stat.connTime = connTime;
        if(repsonse.a <= 0){
            stat.connErrorCode = repsonse.a;
        }
        else{
            stat.connRet = 1;
            stat.reqRet = repsonse.a == 200? 1:0;
            stat.reqErrorCode = repsonse.a;
            stat.reqTime = stat.connTime;
        }
        AppMonitor.getInstance().commitStat(stat);
    }

    private static void probeSession(String host, l.e config){
        ConnProtocol protocol = ConnProtocol.valueOf(config.b);
        ConnType type = ConnType.valueOf(protocol);
        if(type == null){
            return;
        }
        ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), null, StringFog.decrypt(""), host,
                StringFog.decrypt(""), config.a,
                StringFog.decrypt(""), config.b.a,
                StringFog.decrypt(""), protocol);
        String seq = StringFog.decrypt("") + sequence.getAndIncrement();
        TnetSpdySession connSession = new TnetSpdySession(GlobalAppRuntimeInfo.getContext(),
                new anet.channel.entity.a(
                    new StringBuilder().append(
                            (type.isSSL()?StringFog.decrypt(""):StringFog.decrypt("")))
                            .append(host).toString(),
                            seq, createStrategy(protocol, config)));
        HorseRaceStat stat = new HorseRaceStat(host, config);
        long start = System.currentTimeMillis();
        connSession.registerEventcb(257, new HorseRaceEvent(stat, start, seq, config, connSession));
        connSession.connect();
        synchronized (stat) {
            try {
                stat.wait(config.b.c == 0 ? 10000 : config.b.c);
                if (stat.connTime == 0l) {
                    stat.connTime = System.currentTimeMillis() - start;
                }
                AppMonitor.getInstance().commitStat(stat);
            } catch (InterruptedException ignored) {
            }
        }
        connSession.close(false);

    }

    private static IConnStrategy createStrategy(final ConnProtocol protocol, final l.e evaluate){
        return new RaceConnStrategy(evaluate, protocol);
    }

    private static void probeSocket(String host, l.e config){
        String seq = StringFog.decrypt("") + sequence.getAndIncrement();
        ALog.i(StringFog.decrypt(""),StringFog.decrypt(""),seq,StringFog.decrypt(""),config.a, StringFog.decrypt(""),config.b.a);
        HorseRaceStat stat = new HorseRaceStat(host, config);
        long start = System.currentTimeMillis();
        try {
            Socket socket = new Socket(config.a, config.b.a);
            socket.setSoTimeout(config.b.c == 0 ? 10000 : config.b.c);
            ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), seq);
            stat.connRet = 1;
            stat.connTime = System.currentTimeMillis() - start;
            socket.close();
        } catch (IOException e) {
            stat.connTime = System.currentTimeMillis() - start;
            stat.connErrorCode = -404;
        }
        AppMonitor.getInstance().commitStat(stat);
    }


}
