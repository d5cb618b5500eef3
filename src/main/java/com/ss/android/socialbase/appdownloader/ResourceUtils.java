package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.res.Resources;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;

/**
 * Looks up resource ids by name; every method returns 0 when the lookup throws, and getIdentifier
 * returns 0 when the name is not found.
 */
public class ResourceUtils {

    public static int getResourceId(String resName) {
        try {
            Resources resources = DownloadEnvironment.getAppContext().getResources();
            // Resolves in this application's package.
            return resources.getIdentifier(resName, StringFog.decrypt("VQBBCUFB"), DownloadEnvironment.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getResourceIdFromContext(Context context, String resName) {
        try {
            Resources resources = context.getResources();
            return resources.getIdentifier(resName, StringFog.decrypt("ShVKD1pS"), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as getResourceIdFromContext with the application context.
     */
    public static int getResourceIdFromApp(String resName) {
        return getResourceIdFromContext(DownloadEnvironment.getAppContext(), resName);
    }

    public static int getResourceIdInPackage(String resName, String packageName) {
        try {
            Resources resources = DownloadEnvironment.getAppContext().getResources();
            // The name is resolved in the given package, not in this application's.
            return resources.getIdentifier(resName, StringFog.decrypt("XRNZEVVXCV0="), packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getResourceIdByName(String packageName) {
        try {
            Resources resources = DownloadEnvironment.getAppContext().getResources();
            return resources.getIdentifier(packageName, StringFog.decrypt("ShVBClE="), DownloadEnvironment.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getResourceIdByType(String resName) {
        try {
            Resources resources = DownloadEnvironment.getAppContext().getResources();
            return resources.getIdentifier(resName, StringFog.decrypt("UAU="), DownloadEnvironment.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getResourceIdByKey(String resName) {
        try {
            Resources resources = DownloadEnvironment.getAppContext().getResources();
            return resources.getIdentifier(resName, StringFog.decrypt("Wg5UCUY="), DownloadEnvironment.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getResourceIdWithPackage(String resName, String packageName) {
        try {
            Resources resources = DownloadEnvironment.getAppContext().getResources();
            // The package argument is passed straight to getIdentifier.
            return resources.getIdentifier(resName, StringFog.decrypt("WBVMFA=="), packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
