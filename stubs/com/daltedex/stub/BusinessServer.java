package com.daltedex.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the business server (an outside server): on loopback it hands out an activation token
 * (POST /, answered {"code":0,"token":...}) and keeps every usage upload (POST /usage) and every other
 * request it receives. Point the app at it with the system property "bbase.server" (see DavinciHelper),
 * set to {@link #url()}. Run alone: java com.daltedex.stub.BusinessServer [port].
 */
public class BusinessServer {
    /** One received request. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String authorization;
        public final String body;

        Received(String method, String path, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }
    }

    private final HttpServer server;
    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** The token the last activation handed out. */
    public volatile String token;

    public BusinessServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String path = exchange.getRequestURI().getPath();
            received.add(new Received(exchange.getRequestMethod(), path,
                    exchange.getRequestHeaders().getFirst("Authorization"), body.toString("UTF-8")));
            String answer = "{\"code\":0}";
            if ("/".equals(path)) {
                token = UUID.randomUUID().toString().replace("-", "");
                answer = "{\"code\":0,\"token\":\"" + token + "\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** "http://127.0.0.1:PORT", the value for bbase.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BusinessServer s = new BusinessServer(args.length > 0 ? Integer.parseInt(args[0]) : 18941);
        System.out.println("business server on " + s.url());
    }
}
