package cn.jiguang.connect;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.ao.a;
import cn.jiguang.dns.DnsResolver;
import cn.jiguang.alarm.ActionException;
import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.serverlist.ServerListResolver;
import cn.jiguang.util.ConnectionUtils;
import cn.jiguang.utils.ContextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class ConnectController {
    private ProbeRequest owner;
    private LinkedHashSet<HostAddress> connectedAddresses = new LinkedHashSet<>();
    private ProbeListener resultHolder = new ProbeListener(5, 2000, null);
    private AddressPool addressPool = new AddressPool();
    private ServerListTask pendingTask;
    private ChannelWorker request;

    public ConnectController(ProbeRequest probeRequest) {
        this.owner = probeRequest;
    }

    private void connectToDefaults() {
        HostAddress parse = HostAddress.parse(SpHelper.getValue(this.owner.context, Option.toggleZeroKey(true)));
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + parse);
        if (!tryAddress(parse)) {
            HostAddress parse2 = HostAddress.parse(SpHelper.getValue(this.owner.context, Option.toggleZeroKey(false)));
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + parse2);
            if (!tryAddress(parse2)) {
                LinkedHashSet<HostAddress> resolveFallbackAddresses = resolveFallbackAddresses();
                if (resolveFallbackAddresses != null) {
                    resolveFallbackAddresses.removeAll(this.connectedAddresses);
                }
                LinkedList list = ConnectionUtils.toLinkedList(resolveFallbackAddresses);
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + list);
                for (HostAddress hostAddress : (LinkedList<HostAddress>) list) {
                    if (tryAddress(hostAddress)) {
                        return;
                    }
                }
                LinkedHashSet resolved = ServerListResolver.getInstance().resolve(cn.jiguang.ai.a.b(this.owner.context), 10000L);
                list.clear();
                if (resolved != null) {
                    resolved.removeAll(this.connectedAddresses);
                    list = ConnectionUtils.toLinkedList(resolved);
                }
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + list);
                for (HostAddress hostAddress2 : (LinkedList<HostAddress>) list) {
                    if (tryAddress(hostAddress2)) {
                        return;
                    }
                }
            }
        }
    }

    private void connectAddresses(LinkedHashSet<HostAddress> linkedHashSet) {
        linkedHashSet.removeAll(this.connectedAddresses);
        if (!linkedHashSet.isEmpty()) {
            linkedHashSet = ProbeRecorder.sort(this.owner.context, linkedHashSet, 0L);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + linkedHashSet);
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                if (tryAddress((HostAddress) it.next())) {
                    return;
                }
            }
        }
    }

    private void connectWithDeadline(LinkedHashSet<HostAddress> linkedHashSet, long j) {
        this.addressPool.clear();
        this.resultHolder.reset();
        linkedHashSet.removeAll(this.connectedAddresses);
        linkedHashSet = ProbeRecorder.sort(this.owner.context, linkedHashSet, System.currentTimeMillis());
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + linkedHashSet);
        if (!linkedHashSet.isEmpty()) {
            for (HostAddress hostAddress : linkedHashSet) {
                if (SystemClock.uptimeMillis() >= j || tryAddress(hostAddress)) {
                    return;
                }
            }
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            long remaining = j - SystemClock.uptimeMillis();
            if (remaining <= 0) {
                return;
            }
            if (this.resultHolder.await(remaining) != null) {
                return;
            }
            if (this.pendingTask != null) {
                return;
            }
            // Hosts of addresses already tried are sent along with the query
            Set hashSet = new HashSet();
            for (HostAddress hostAddress : linkedHashSet) {
                if (this.connectedAddresses.contains(hostAddress)) {
                    hashSet.add(hostAddress.host);
                }
            }
            int addressMode = this.owner.getAddressMode();
            HostAddress parse = HostAddress.parse(SpHelper.getValue(this.owner.context, Option.globalToggleKey(addressMode == 1 || addressMode == 0)));
            if (parse != null) {
                InetAddress[] addresses = DnsResolver.getInstance().lookup(this.owner.context, parse.host, 3000, false);
                if (addresses != null && addresses.length > 0) {
                    parse.inetAddress = addresses[0];
                    long timeout = j - SystemClock.uptimeMillis();
                    if (timeout < 10) {
                        return;
                    }
                    this.pendingTask = new ServerListTask(this.owner, parse, hashSet);
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + parse + StringFog.decrypt("") + hashSet);
                    FutureTask futureTask = new FutureTask(this.pendingTask);
                    try {
                        JCoreManager.onEvent(null, null, 11, StringFog.decrypt(""), null, futureTask);
                        ServerListResult result = (ServerListResult) futureTask.get(timeout, TimeUnit.MILLISECONDS);
                        LinkedHashSet<HostAddress> linkedHashSet2 = result != null ? result.hosts : null;
                        if (linkedHashSet2 != null && !linkedHashSet2.isEmpty()) {
                            this.owner.applyConfig(result.config);
                            connectWithDeadline(linkedHashSet2, j);
                        }
                    } catch (Throwable th) {
                        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + th);
                    }
                }
            }
        }
    }

    private boolean tryAddress(HostAddress hostAddress) {
        if (this.request.stopped) {
            this.resultHolder.setResult(new ActionException(-991, null));
            return true;
        } else if (this.resultHolder.isDone()) {
            return true;
        } else {
            if (!(hostAddress == null || !hostAddress.isValid() || this.connectedAddresses.contains(hostAddress))) {
                InetAddress[] addresses = DnsResolver.getInstance().lookup(this.owner.context, hostAddress.host, 3000, false);
                if (addresses != null && addresses.length != 0) {
                    Iterator it = ConnectionUtils.toLinkedList(Arrays.asList(addresses)).iterator();
                    while (it.hasNext()) {
                        InetAddress inetAddress = (InetAddress) it.next();
                        if (this.request.stopped) {
                            this.resultHolder.setResult(new ActionException(-991, null));
                            return true;
                        } else if (this.resultHolder.isDone()) {
                            return true;
                        } else {
                            HostAddress hostAddress2 = new HostAddress(inetAddress, hostAddress.port);
                            if (!this.connectedAddresses.contains(hostAddress2) && this.addressPool.addAddress(hostAddress2)) {
                                this.connectedAddresses.add(hostAddress2);
                                ProbeListener probeListener = this.resultHolder;
                                probeListener.submit(new ProbeTask(this.owner, probeListener, this.addressPool, this.request));
                                break;
                            }
                        }
                    }
                    this.connectedAddresses.add(hostAddress);
                }
            }
            return false;
        }
    }

    private LinkedHashSet<HostAddress> resolveFallbackAddresses() {
        try {
            String primaryValue = cn.jiguang.ai.a.a(this.owner.context);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + primaryValue);
            if (TextUtils.isEmpty(primaryValue)) {
                return null;
            }
            InetAddress[] addresses = DnsResolver.getInstance().lookup(this.owner.context, primaryValue, 3000, false);
            if (addresses != null) {
                if (addresses.length != 0) {
                    LinkedList list = ConnectionUtils.toLinkedList(Arrays.asList(addresses));
                    if (list.isEmpty()) {
                        return null;
                    }
                    primaryValue = ((InetAddress) list.get(0)).getHostAddress();
                    LinkedHashSet<HostAddress> linkedHashSet = new LinkedHashSet();
                    linkedHashSet.add(new HostAddress(primaryValue, 7000));
                    linkedHashSet.add(new HostAddress(primaryValue, 7002));
                    linkedHashSet.add(new HostAddress(primaryValue, 7003));
                    linkedHashSet.add(new HostAddress(primaryValue, 7004));
                    linkedHashSet.add(new HostAddress(primaryValue, 7005));
                    linkedHashSet.add(new HostAddress(primaryValue, 7006));
                    linkedHashSet.add(new HostAddress(primaryValue, 7007));
                    linkedHashSet.add(new HostAddress(primaryValue, 7008));
                    linkedHashSet.add(new HostAddress(primaryValue, 7009));
                    return linkedHashSet;
                }
            }
        } catch (Throwable unused) {
            // any lookup failure yields no fallback addresses
        }
        return null;
    }

    public final a connect(ChannelWorker channelWorker) throws Exception {
        this.request = channelWorker;
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        this.addressPool = new AddressPool();
        long uptimeMillis = SystemClock.uptimeMillis() + 12000;
        LinkedHashSet parseList = HostAddress.parseList(SpHelper.getValue(this.owner.context, Option.globalEmptyKeyD()));
        boolean hasStored = !parseList.isEmpty();
        String stamp = ContextUtils.getConfigStamp(this.owner.context);
        boolean changed;
        if (!TextUtils.isEmpty(stamp)) {
            String str = SpHelper.getValue(this.owner.context, Option.defaultEmptyKeyC());
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + stamp + StringFog.decrypt("") + str);
            changed = !stamp.equalsIgnoreCase(str);
        } else {
            changed = true;
        }
        long longValue = SpHelper.getValue(this.owner.context, Option.defaultZeroLongA()).longValue();
        boolean fresh = !changed && !ConnectionUtils.isTimeElapsed(longValue, 180000);
        if (hasStored && fresh) {
            connectAddresses(parseList);
        }
        ServerListResult serverList = this.owner.getServerList(12000);
        LinkedHashSet linkedHashSet = serverList != null ? serverList.hosts : null;
        if (linkedHashSet == null || linkedHashSet.isEmpty()) {
            if (hasStored && !fresh) {
                connectAddresses(parseList);
            }
        } else {
            this.owner.applyConfig(serverList.config);
            connectWithDeadline(linkedHashSet, uptimeMillis);
        }
        connectToDefaults();
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        Object result = this.resultHolder.await(60000);
        this.resultHolder.stop(false);
        if (result instanceof a) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return (a) result;
        } else if (result instanceof Exception) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + result);
            throw ((Exception) result);
        } else {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + result);
            throw new ActionException(1, null);
        }
    }
}
