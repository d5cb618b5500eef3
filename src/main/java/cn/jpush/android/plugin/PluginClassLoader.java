package cn.jpush.android.plugin;

import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    private ClassLoader loader;

    public PluginClassLoader(String sonPath, String fatherPath, String libPath, ClassLoader loader) {
        super(sonPath, fatherPath, libPath, DexClassLoader.class.getClassLoader());
        this.loader = loader;
        Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        try {
            return super.loadClass(name);
        } catch (ClassNotFoundException e) {
            try {
                return loader.loadClass(name);
            } catch (Throwable th) {
                throw new ClassNotFoundException(
                        StringFog.decrypt("") + name);
            }
        }
    }
}
