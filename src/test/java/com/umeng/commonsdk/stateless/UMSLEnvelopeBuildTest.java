package com.umeng.commonsdk.stateless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UMSLEnvelopeBuildTest {

    /** A stateless envelope (header plus body) reaches the collector under the app key; without one it fails (101). */
    @Test
    public void envelopeReachesTheCollector() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UMConfigure.init(context, "app-key", "channel", 1, "");
        UMConfigure.setEncryptEnabled(true);
        UMSLEnvelopeBuild builder = new UMSLEnvelopeBuild();

        // the result's keys are hidden strings (blank): the error code sits under ""
        JSONObject failed = builder.buildSLEnvelope(context, builder.buildSLBaseHeader(context),
                new JSONObject().put("event", "push_register"), "push");
        assertEquals(101, failed.get(""));

        List<String> appKeys = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            appKeys.add(new DataInputStream(exchange.getRequestBody()).readUTF());
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty(EnvelopeSender.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            JSONObject sent = builder.buildSLEnvelope(context, builder.buildSLBaseHeader(context),
                    new JSONObject().put("event", "push_register"), "push");
            assertNotNull(sent.getJSONObject(""));
            assertEquals(List.of("app-key"), appKeys);
        } finally {
            System.clearProperty(EnvelopeSender.URL_PROPERTY);
            server.stop(0);
        }
    }
}
