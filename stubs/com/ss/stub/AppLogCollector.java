package com.ss.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app-log collector and device-registration server (outside servers): listens on
 * loopback, keeps every request it receives (path and body as sent) and answers a small JSON success.
 * Point the app at it with the system property "ss.applog.host" (see AppLog.getHost) or the string
 * resource ss_applog_host. Run alone: java com.ss.stub.AppLogCollector [port].
 */
public class AppLogCollector {
    /** One received request. */
    public static final class Received {
        public final String method;
        public final String path;
        public final byte[] body;

        Received(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    public final List<Received> received = new CopyOnWriteArrayList<>();

    public AppLogCollector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    body.toByteArray()));
            byte[] answer = "{\"message\":\"success\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** "http://127.0.0.1:PORT", the value for ss.applog.host. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppLogCollector c = new AppLogCollector(args.length > 0 ? Integer.parseInt(args[0]) : 18931);
        System.out.println("app-log collector on " + c.host());
    }
}
