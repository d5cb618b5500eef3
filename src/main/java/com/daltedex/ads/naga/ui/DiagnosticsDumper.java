package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

/**
 * Writes a fetched splash ad to the cache file that CachedAdLoader shows next time: header lines
 * (key, separator, value) with the session's extras and id, the shared string list, the expiry
 * and the status, a blank line, then the ad's JSON. It uses the same (hidden) names as the reader.
 */
public class DiagnosticsDumper implements Runnable {
    public final AdSession session;
    public final SplashAdHandler handler;

    public DiagnosticsDumper(AdSession session, SplashAdHandler handler) {
        this.session = session;
        this.handler = handler;
    }

    @Override
    public void run() {
        AdData ad = session.request;
        String separator = StringFog.decrypt("");
        File file = new File(NagaUtils.getCacheDirFile(), StringFog.decrypt(""));
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            JSONObject extras = new JSONObject();
            if (session.extras != null) {
                for (Map.Entry<String, String> e : session.extras.entrySet()) {
                    extras.put(e.getKey(), e.getValue());
                }
            }
            out.write(StringFog.decrypt("") + separator + extras + "\n");
            out.write(StringFog.decrypt("") + separator + session.sessionId + "\n");
            if (ad.imageInfo != null && ad.imageInfo.items != null) {
                JSONObject items = new JSONObject().put(StringFog.decrypt(""), new JSONArray(ad.imageInfo.items));
                out.write(StringFog.decrypt("") + separator + items + "\n");
            }
            out.write(StringFog.decrypt("") + separator + ad.timestamp + "\n");
            out.write(StringFog.decrypt("") + separator + ad.status + "\n");
            out.write("\n");
            out.write(ad.landingUrl);
        } catch (Exception e) {
            file.delete();
        }
    }
}
