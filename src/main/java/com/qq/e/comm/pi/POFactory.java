package com.qq.e.comm.pi;

import android.app.Service;

import com.qq.e.comm.managers.plugin.PluginException;

/** The GDT plugin's entry object: the loaded plugin jar hands it in. */
public interface POFactory {
    void config(int type, String content) throws PluginException;

    SVSD getAPKDownloadServiceDelegate(Service service);
}
