package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.SneakyThrows;

public class HostProbe {
    public final String host;
    public final int port;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HostProbe(String host, int port) {
        this.host = (String) NagaUtils.checkNotNull((Object) host);
        this.port = port;
    }

    @SneakyThrows
    public void writeGreeting(Socket socket){
        OutputStream outputStream = socket.getOutputStream();
        outputStream.write(StringFog.decrypt("").getBytes());
        outputStream.write(StringFog.decrypt("").getBytes());
    }

    public final boolean verifyEcho(){
        String info = buildRequest();

        HttpStreamSource source = new HttpStreamSource(info, NagaUtils.createDefaultStore());
        try {

            byte[] expectedPrefix = StringFog.decrypt("").getBytes();
            source.seek(0L);
            byte[] response = new byte[expectedPrefix.length];
            source.write(response);

            boolean verified = Arrays.equals(expectedPrefix, response);
            String message = StringFog.decrypt("") + new String(response) +
                    StringFog.decrypt("") + verified;
            return verified;
        } catch (AdException2 e){
            return false;
        } finally {
            source.close();
        }
    }

    public final String buildRequest(){
        return String.format(Locale.US, StringFog.decrypt(""),
                host, port, StringFog.decrypt(""));
    }

    public class ConnectionCheckTask implements Callable<Boolean> {

        @Override
        public Boolean call() {
            return verifyEcho();
        }
    }
}
