package cn.jiguang.connect;

import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.concurrent.Callable;

import cn.jiguang.error.StopProbeException;
import cn.jiguang.log.Logger2;
import cn.jiguang.ao.a;
import cn.jiguang.ao.b;
import cn.jiguang.common.NetworkUtils2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.ConnectionUtils;
import cn.jiguang.util.NetUtils2;

/**
 * 探测单个地址的连接任务
 */
public final class ProbeTask implements Callable {

    private final ProbeRequest request;
    private final ProbeListener listener;
    private final ChannelWorker config;
    private final AddressPool addressPool;

    public ProbeTask(ProbeRequest probeRequest, ProbeListener probeListener, AddressPool addressPool, ChannelWorker config) {
        this.listener = probeListener;
        this.request = probeRequest;
        this.addressPool = addressPool;
        this.config = config;
    }

    private a connect() {
        try {
            // 判断连接池是否为 null
            if (addressPool == null) {
                return null;
            }
            int hostOffset = request.getHostOffset();
            HostAddress address = addressPool.nextAddress(hostOffset);
            if (listener.isFinished()) {
                return null;
            }
            if (this.config == null || this.config.stopped) {
                // 注册发出错误停止消息
                StopProbeException e = new StopProbeException(-991, null);
                listener.onFailed(e);
                return null;
            }
            if (address == null) {
                return null;
            }
            // override host and port with configured values when set.
            if (!TextUtils.isEmpty(cn.jiguang.ai.a.a_4)) {
                address.host = cn.jiguang.ai.a.a_4;
                address.inetAddress = InetAddress.getByName(cn.jiguang.ai.a.a_4);
            }
            if (cn.jiguang.ai.a.b_3 > 0) {
                address.port = cn.jiguang.ai.a.b_3;
            }
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + address.inetAddress + StringFog.decrypt("") + address.port);
            long consume;
            long start = SystemClock.uptimeMillis();
            a connector = new b(8128, 20);
            int status = connector.a(address.host, address.port);
            if (listener.isFinished()) {
                ConnectionUtils.closeQuietly(connector);
                return null;
            }
            if (config.stopped) {
                StopProbeException e = new StopProbeException(-991, null);
                listener.onFailed(e);
                ConnectionUtils.closeQuietly(connector);
                return null;
            }
            if (status == 0) {
                // 探测成功, 保存成功连接的地址
                boolean isIPv4 = address.inetAddress instanceof Inet4Address || NetUtils2.isIpv4Address(address.host);
                Option option = Option.globalToggleKey(isIPv4);
                String key = address.toString();
                SpHelper.save(request.context, new Option[]{option.setValue(key)});
                Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + address.inetAddress + StringFog.decrypt("") + address.port);
                listener.onConnected(connector);
                ProbeRecorder.record(request.context, address, 1, 0L);
                return connector;
            }
            consume = SystemClock.uptimeMillis() - start;
            long id = NetworkUtils2.currentSeconds(request.context);
            // add error info to the request.
            request.recordError(2, address.host, address.port, id, consume, status);
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + status + StringFog.decrypt("") + address.inetAddress + StringFog.decrypt("") + address.port + StringFog.decrypt("") + consume);
            ProbeRecorder.record(request.context, address, -1, consume);
            ConnectionUtils.closeQuietly(connector);
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        return null;
    }

    @Override
    public final Object call() {
        return connect();
    }
}
