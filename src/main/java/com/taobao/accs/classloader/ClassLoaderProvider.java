package com.taobao.accs.classloader;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.accs.utl.ALog;

/**
 * Title: 类加载器封装类<br/>
 */
public class ClassLoaderProvider {

    private static ClassLoaderProvider instance = null;

    private ClassLoader classLoader = null;

    private boolean initialized = false;

    /**
     * 单例
     */
    public static synchronized ClassLoaderProvider getInstance() {
        if (instance == null) {
            instance = new ClassLoaderProvider();
        }
        return instance;
    }

    public synchronized ClassLoader getClassLoader() {
        if (classLoader == null) {
            ALog.d(StringFog.decrypt(""), StringFog.decrypt(""));
            // 默认使用ACCS自身的classLoader
            classLoader = ClassLoaderProvider.class.getClassLoader();
        }
        return classLoader;
    }

}
