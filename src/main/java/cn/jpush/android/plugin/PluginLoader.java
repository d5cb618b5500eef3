package cn.jpush.android.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PluginLoader {
    private ClassLoader classLoader;
    private Resources resources;
    private String packageName;

    private static PackageInfo readPackageInfo(Context ctx, String dexPath) {
        return ctx.getPackageManager().getPackageArchiveInfo(dexPath, PackageManager.GET_ACTIVITIES);
    }

    public static PluginLoader loadPlugin(Context ctx) {
        try {
            Object dyInfo = JCoreHelper.getDyInfo(ctx, 2);
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + dyInfo);
            if (dyInfo != null && dyInfo instanceof Map) {
                Map map = (Map) dyInfo;
                String packagePath = (String) map.get(StringFog.decrypt(""));
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("") + packagePath);
                if (!TextUtils.isEmpty(packagePath)) {
                    return createFromArchive(ctx, packagePath,
                            (String) map.get(StringFog.decrypt("")),
                            (String) map.get(StringFog.decrypt("")));
                }
            }
        } catch (Throwable th) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + th.getMessage());
        }
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt(""));
        return null;
    }

    private static PluginLoader createFromArchive(
            Context ctx,
            String packagePath,
            String dexDir,
            String libDir
    ) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        PackageInfo pkgInfo = readPackageInfo(ctx, packagePath);
        PluginLoader pluginLoader;
        if (pkgInfo != null) {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + pkgInfo.packageName);
            AssetManager assetManager = (AssetManager) AssetManager.class
                    .newInstance();// 创建资源对象加载类
            Method addAssetPathMethod = AssetManager.class.getMethod(StringFog.decrypt(""),
                    String.class);// 反射
            addAssetPathMethod.invoke(assetManager, packagePath);// 调用
            Resources resources = new Resources(assetManager, ctx.getResources().getDisplayMetrics(),
                    ctx.getResources().getConfiguration());// 创建被加载apk的resource对象

            pluginLoader = new PluginLoader();
            pluginLoader.setResources(resources);
            pluginLoader.setPackageName(pkgInfo.packageName);
            pluginLoader.setClassLoader(new PluginClassLoader(packagePath, dexDir, libDir,
                    ctx.getClassLoader()));
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + packagePath);
        } else {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
            pluginLoader = null;
        }
        return pluginLoader;
    }

    public int getStaticInt(String cls, String name) {
        int i;
        String className = packageName + StringFog.decrypt("") + cls;
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + className
                        + StringFog.decrypt("") + name);
        try {
            Class<?> exitClass = classLoader.loadClass(className);

            Field pre = exitClass.getField(name);
            i = (Integer) pre.get(null);
        } catch (Throwable th) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + th.getMessage());
            i = 0;
        }
        return i;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void setPackageName(String name) {
        this.packageName = name;
    }

    public Class loadClass(String className) {
        try {
            return classLoader.loadClass(className);
        } catch (ClassNotFoundException e) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.getMessage());
            return null;
        }
    }
}
