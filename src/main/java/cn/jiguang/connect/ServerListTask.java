package cn.jiguang.connect;

import android.text.TextUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks a server-list server (UDP, packets as Session2 builds and decodes them) for the push servers. The reply is a
 * JSON object: "hosts" (HostAddress strings) and an optional "config" string.
 */
public final class ServerListTask implements Callable<ServerListResult> {
    /** Two-letter kind of the query packet. */
    static final String QUERY_KIND = "SL";
    private final ProbeRequest request;
    private final ProbeListener listener;
    private final AddressPool addressPool;
    private final HostAddress address;
    private final Set<String> triedHosts;

    /** Queries the next address of the pool; the result goes to the listener. */
    public ServerListTask(ProbeRequest request, ProbeListener listener, AddressPool addressPool) {
        this.request = request;
        this.listener = listener;
        this.addressPool = addressPool;
        this.address = null;
        this.triedHosts = Collections.emptySet();
    }

    /** Queries one address, telling it the hosts already tried. */
    public ServerListTask(ProbeRequest request, HostAddress address, Set<String> triedHosts) {
        this.request = request;
        this.listener = null;
        this.addressPool = null;
        this.address = address;
        this.triedHosts = triedHosts;
    }

    @Override
    public ServerListResult call() {
        HostAddress target = address != null ? address : addressPool.nextAddress(request.getHostOffset());
        if (target == null) {
            return null;
        }
        DatagramSocket socket = null;
        try {
            JSONObject query = new JSONObject();
            query.put("package", request.context.getPackageName());
            query.put("tried", new JSONArray(triedHosts));
            byte[] body = query.toString().getBytes("UTF-8");
            StringBuilder hex = new StringBuilder();
            for (byte b : body) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            byte[] packet = Session2.buildEncryptedPacket(QUERY_KIND, hex.toString());
            InetAddress inet = target.inetAddress != null ? target.inetAddress : InetAddress.getByName(target.host);
            socket = new DatagramSocket();
            byte[] reply = Session2.decodePacket(Session2.sendAndReceive(socket,
                    new DatagramPacket(packet, packet.length, inet, target.port)));
            JSONObject json = new JSONObject(new String(reply, "UTF-8"));
            LinkedHashSet<HostAddress> hosts = new LinkedHashSet<HostAddress>();
            JSONArray list = json.optJSONArray("hosts");
            for (int i = 0; list != null && i < list.length(); i++) {
                HostAddress host = HostAddress.parse(list.optString(i));
                if (host != null) {
                    hosts.add(host);
                }
            }
            String config = json.optString("config");
            ServerListResult result = new ServerListResult(hosts, TextUtils.isEmpty(config) ? null : config);
            if (listener != null && !hosts.isEmpty()) {
                listener.setResult(result);
            }
            return result;
        } catch (Throwable th) {
            return null;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
