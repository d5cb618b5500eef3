package com.qq.e.comm.net.rr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** The answer to a Request, read from its connection. */
public class Response {
    private final HttpURLConnection connection;

    public Response(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int getStatusCode() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    public InputStream getStreamContent() throws IOException {
        return connection.getInputStream();
    }

    public byte[] getBytesContent() throws IOException {
        InputStream in = getStreamContent();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public String getStringContent() throws IOException {
        return new String(getBytesContent(), StandardCharsets.UTF_8);
    }

    public void close() {
        connection.disconnect();
    }
}
