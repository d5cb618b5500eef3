package cn.jiguang.connect;

import cn.jiguang.dns.DnsResolver;
import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.serverlist.ServerListResolver;
import cn.jiguang.util.ConnectionUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConnectTask implements Callable {
    private LinkedHashSet<HostAddress> triedAddresses = new LinkedHashSet<>();
    private ProbeRequest probeRequest;


    public ConnectTask(ProbeRequest probeRequest) {
        this.probeRequest = probeRequest;
    }

    private boolean tryAddress(HostAddress hostAddress, ProbeListener probeListener, AddressPool addressPool) {
        if (probeListener.isDone()) {
            return true;
        }
        if (!(hostAddress == null || !hostAddress.isValid() || this.triedAddresses.contains(hostAddress))) {
            InetAddress[] addresses = DnsResolver.getInstance().lookup(this.probeRequest.context, hostAddress.host, 3000, false);
            if (addresses != null && addresses.length != 0) {
                Iterator it = ConnectionUtils.toLinkedList(Arrays.asList(addresses)).iterator();
                while (it.hasNext()) {
                    InetAddress inetAddress = (InetAddress) it.next();
                    if (probeListener.isDone()) {
                        return true;
                    }
                    HostAddress hostAddress2 = new HostAddress(inetAddress, hostAddress.port);
                    if (!this.triedAddresses.contains(hostAddress2) && addressPool.addAddress(hostAddress2)) {
                        this.triedAddresses.add(hostAddress2);
                        probeListener.submit(new ServerListTask(this.probeRequest, probeListener, addressPool));
                        break;
                    }
                }
                this.triedAddresses.add(hostAddress);
                return false;
            }
        }
        return false;
    }

    private void connectFallbacks(ProbeListener probeListener, AddressPool addressPool) {
        LinkedHashSet<HostAddress> parseList = HostAddress.parseList(SpHelper.getValue(this.probeRequest.context, Option.globalEmptyKeyD()));
        if (parseList.isEmpty()) {
            parseList = HostAddress.fromMap(cn.jiguang.ai.a.b());
        }
        parseList.removeAll(this.triedAddresses);
        List list = ConnectionUtils.toLinkedList(parseList);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + list);
        for (HostAddress hostAddress : (List<HostAddress>) list) {
            if (tryAddress(hostAddress, probeListener, addressPool)) {
                return;
            }
        }
        LinkedHashSet resolved = ServerListResolver.getInstance().resolve(cn.jiguang.ai.a.c(), 10000L);
        list.clear();
        if (resolved != null) {
            resolved.removeAll(this.triedAddresses);
            list = ConnectionUtils.toLinkedList(resolved);
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + list);
        for (HostAddress hostAddress2 : (List<HostAddress>) list) {
            if (tryAddress(hostAddress2, probeListener, addressPool)) {
                return;
            }
        }
    }

    @Override
    public final Object call() {
        AddressPool addressPool = new AddressPool();
        ProbeListener probeListener = new ProbeListener(5, 2000, null);
        LinkedHashSet fromMap = HostAddress.fromMap(cn.jiguang.ai.a.a());
        fromMap.removeAll(this.triedAddresses);
        List<HostAddress> list = ConnectionUtils.toLinkedList(fromMap);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + list);
        boolean finished = false;
        for (HostAddress hostAddress : list) {
            if (tryAddress(hostAddress, probeListener, addressPool)) {
                finished = true;
                break;
            }
        }
        // Stored hosts are only tried when no listed address ended the probe
        if (!finished) {
            HostAddress parse = HostAddress.parse(SpHelper.getValue(this.probeRequest.context, Option.globalToggleKey(true)));
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + parse);
            if (!tryAddress(parse, probeListener, addressPool)) {
                HostAddress parse2 = HostAddress.parse(SpHelper.getValue(this.probeRequest.context, Option.globalToggleKey(false)));
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + parse2);
                tryAddress(parse2, probeListener, addressPool);
            }
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        Object a2 = probeListener.await(60000);
        if (a2 instanceof ServerListResult) {
            return (ServerListResult) a2;
        }
        connectFallbacks(probeListener, addressPool);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        a2 = probeListener.await(60000);
        probeListener.stop(false);
        return a2 instanceof ServerListResult ? (ServerListResult) a2 : null;
    }
}
