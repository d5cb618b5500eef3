package anet.channel.session;

import android.content.Context;

import anet.channel.RequestCb;
import anet.channel.Session;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.statist.SessionStatistic;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the anet channel engine's spdy/QUIC session (outside code), which runs over a native library that is
 * not here: it opens a plain TCP connection to the strategy's address, and sends requests over HTTP (session.b).
 */
public class TnetSpdySession extends Session {
    public final SessionStatistic q = new SessionStatistic();
    private volatile Socket socket;

    public TnetSpdySession(Context context, anet.channel.entity.a connInfo) {
        super(connInfo);
    }

    public void connect() {
        new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(connInfo.c.getIp(), connInfo.c.getPort()), connInfo.c.getConnectionTimeout());
                socket = s;
                notifyEvent(1, new anet.channel.entity.b(0));
            } catch (IOException | IllegalArgumentException e) {
                notifyEvent(256, new anet.channel.entity.b(-404));
            }
        }).start();
    }

    public void request(Request request, RequestCb cb) {
        new Thread(() -> {
            b.a response = b.a(request, cb);
            cb.onFinish(response.a, response.b, new RequestStatistic());
        }).start();
    }

    @Override
    public void close(boolean reconnect) {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }
}
