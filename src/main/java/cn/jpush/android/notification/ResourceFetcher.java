package cn.jpush.android.notification;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.helper.EventReporter;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.network.HttpFetcher;
import cn.jpush.android.support.AppUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ResourceFetcher {
    /**
     * 从服务器下载资源文件，并保存到本地
     *
     * @param resourcesIds 资源id
     * @param context
     * @param baseResUrl   资源url前缀
     * @param notiId       通知Id
     * @param needsWrite   是否需要写入到本地进行复用
     * @return fetching result
     */
    public static boolean fetchAndSave(ArrayList<String> resourcesIds, Context context,
            String baseResUrl, String notiId, boolean needsWrite) {
        Logger.v(StringFog.decrypt(""),
                StringFog.decrypt("")
                        + baseResUrl);
        if (!AppUtils.isValidFormat(baseResUrl) || context == null || resourcesIds.size() <= 0
                || TextUtils.isEmpty(notiId)) {
            return true;
        }

        boolean success = true;
        // Every resource is attempted; any failure marks the whole result as failed
        for (String url : resourcesIds) {
            String fullUrl = url != null && !url.startsWith(StringFog.decrypt("")) ?
                    baseResUrl + url : url;
            byte[] bytes = HttpFetcher.downloadBytesWithBackoff(fullUrl, 5, 5000L);
            if (bytes != null) {
                try {
                    if (url.startsWith(StringFog.decrypt(""))) {
                        url = cn.jpush.android.t.c.b(url);
                    }
                    String dir;
                    if (!needsWrite) {
                        dir = cn.jpush.android.t.c.d(context, notiId);
                    } else {
                        dir = cn.jpush.android.t.c.c(context, notiId);
                    }
                    String path = dir + url;
                    if (isWithinDirectory(dir, path)) {
                        cn.jpush.android.t.c.a(path, bytes);
                        Logger.v(StringFog.decrypt(""),
                                StringFog.decrypt("") + path);
                        continue;
                    }
                } catch (Exception e) {
                    Logger.ww(StringFog.decrypt(""),
                            StringFog.decrypt(
                                    ""), e);
                }
            } else {
                EventReporter.report(notiId, 1020, null, context);
            }
            success = false;
        }
        return success;
    }

    private static boolean isWithinDirectory(String dir, String path) throws IOException {
        String base = new File(dir == null ? "" : dir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }
}
