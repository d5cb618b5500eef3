package com.qq.e.comm.managers.plugin;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Plugin manager: keeps the record of the installed GDT plugin (files under d), downloads a newer one (b)
 * and rolls back a faulty one. Loading the plugin's code (POFactory) is the plugin's own, not rebuilt here.
 */
public class PM {
    private final Context context;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final com.qq.e.comm.managers.plugin.a record;

    public PM(Context context) {
        this.context = context.getApplicationContext();
        File pluginFile = d.c(this.context);
        this.record = new com.qq.e.comm.managers.plugin.a(pluginFile, d.f(this.context));
        if (!record.a()) {
            GDTLogger.d("no checked plugin record");
        }
    }

    public String getLocalSig() {
        return record.c();
    }

    public int getPluginVersion() {
        return record.b();
    }

    public POFactory getPOFactory() throws PluginException {
        throw new PluginException("plugin code not loaded");
    }

    /** The status server names a newer plugin: its MD5 and where to fetch it. */
    public void update(String md5, String url) {
        b downloader = new b(context, executor);
        downloader.a(new a.b() {
            @Override
            public void a() {
                GDTLogger.d("plugin downloaded");
            }

            @Override
            public void b() {
                GDTLogger.w("plugin download failed");
            }
        });
        downloader.a(md5, url);
    }

    public void autoRollbackPlugin(String reason) {
        GDTLogger.report("plugin rollback: " + reason);
        d.c(context).delete();
        d.f(context).delete();
    }

    public static final class a {
        /** Told when a plugin download ends: a() installed, b() failed. */
        public interface b {
            void a();

            void b();
        }
    }
}
