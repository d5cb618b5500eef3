package com.daltedex.ezalter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EzalterClientTest {
    private HttpServer server;
    private final List<String> syncBodies = Collections.synchronizedList(new ArrayList<String>());

    @After
    public void stop() {
        server.stop(0);
    }

    private String start(final String prefetchAnswer) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String answer = prefetchAnswer;
            if (exchange.getRequestURI().getPath().endsWith("sync_exp")) {
                syncBodies.add(body.toString("UTF-8"));
                answer = "{\"code\":0,\"synced\":[\"e1\"]}";
            }
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /** Token: experiments are fetched; triggering a diversion joins its experiment, whose params win, and tells the server. */
    @Test
    public void joiningAnExperimentByItsDiversion() throws Exception {
        String url = start("{\"code\":0,\"exps\":[{\"exp_name\":\"e1\",\"diversion\":\"d1\",\"params\":{\"color\":\"red\"}}],"
                + "\"default_params\":{\"color\":\"blue\",\"size\":\"9\"}}");
        EzalterClient client = EzalterClient.getInstance();
        client.initialize(RuntimeEnvironment.getApplication(), "app", "device-1", url, null);
        client.triggerTokenUpdate("token-1", EzalterClient.ActivateRegion.CN, EzalterClient.ActivateType.NEW);
        waitFor(() -> "9".equals(client.getParamValue("size", null)));

        assertEquals("blue", client.getParamValue("color", "none"));
        assertFalse(client.belongsToExperiment("e1"));

        ArrayList<String> diversions = new ArrayList<>();
        diversions.add("d1");
        client.triggerDiversion(diversions);
        waitFor(() -> !syncBodies.isEmpty());

        assertTrue(client.belongsToExperiment("e1"));
        assertEquals("red", client.getParamValue("color", "none"));
        assertEquals("e1", client.getExperimentMark());
        assertTrue(syncBodies.get(0).contains("\"e1\""));
        assertEquals("x", client.getParamValue("missing", "x"));
    }
}
