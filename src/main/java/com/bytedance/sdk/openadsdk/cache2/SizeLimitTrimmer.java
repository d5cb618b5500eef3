package com.bytedance.sdk.openadsdk.cache2;

import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 限制文件存在的总大小不超过某个阈值
 */
public class SizeLimitTrimmer extends FileTrimmer {

    protected long maxSize = 80 * 1024 * 1024; // 80MB default
    private volatile boolean sortByTime = false;

    public SizeLimitTrimmer() {
    }

    public SizeLimitTrimmer(long maxSize, boolean sortByTime) {
        this.maxSize = maxSize;
        if(maxSize <= 0) {
            this.maxSize = 80 * 1024 *1024;
        }
        this.sortByTime = sortByTime;
    }

    @Override
    protected boolean isWithinLimit(long totalSize, final int totalCount) {
        return totalSize < maxSize;
    }

    @Override
    protected boolean isWithinFileLimit(File file, long totalSize, final int totalCount) {
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + maxSize);
        return totalSize < maxSize / 2;
    }

    @Override
    public void trimFiles(List<File> files) {
        if(sortByTime){
            trimByTime(files);
        } else {
            trimBySize(files);
        }
    }

    private void trimBySize(List<File> files) {
        if (files == null || files.size() == 0) return;

        long totalSize = sumLength(files);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + totalSize / 1024 / 1024 + StringFog.decrypt(""));
        int totalCount = files.size();

        boolean isWithinLimit = isWithinLimit(totalSize, totalCount);
        if (isWithinLimit){
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + isWithinLimit);
        } else {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + isWithinLimit);
        }

        for (File file : files) {
            if(isWithinLimit) break;
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            final long len = file.length();
            if (file.delete()) {
                totalCount--;
                totalSize -= len;
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + totalSize / 1024 / 1024 + StringFog.decrypt(""));
            } else {
                Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + file + StringFog.decrypt(""));
            }
            isWithinLimit = isWithinFileLimit(file, totalSize, totalCount);
            if(isWithinLimit) {
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt("") + totalSize / 1024 / 1024
                        + StringFog.decrypt("") + maxSize / 1024 / 1024
                        + StringFog.decrypt("") + isWithinLimit);
                break;
            }
        }
    }

    private void trimByTime(List<File> fileList) {
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + fileList.size());
        if (fileList == null || fileList.size() == 0) return;
        try {
            long totalSize = sumLength(fileList);
            int totalCount = fileList.size();

            boolean isWithinLimit = isWithinLimit(totalSize, totalCount);
            if (isWithinLimit){
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + isWithinLimit);
                return;
            }
            Map<Long, File> map = new TreeMap<Long, File>();
            for (File file : fileList) {
                map.put(file.lastModified(), file);
            }

            Set<Map.Entry<Long, File>> entrySet = map.entrySet();

            for (Map.Entry<Long, File> entry : entrySet) {
                if (entry == null) continue;
                if (isWithinLimit) break;
                long minModify = entry.getKey();
                Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + minModify);
                File file = entry.getValue();
                final long len = file.length();
                if(file.delete()) {
                    totalSize -= len;
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + totalSize / 1024f / 1024f + StringFog.decrypt(""));
                } else {
                    Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + file + StringFog.decrypt(""));
                }
                isWithinLimit = isWithinSizeLimit(totalSize);
                if(isWithinLimit) {
                    Logger2.debug(StringFog.decrypt(""),
                            StringFog.decrypt("") + totalSize / 1024f / 1024f
                            + StringFog.decrypt("") + maxSize / 1024f / 1024f
                            + StringFog.decrypt("") + isWithinLimit);
                    break;
                }
            }
        } catch (Throwable e) {
        }
    }

     // fixed limit of 18MB
     protected boolean isWithinSizeLimit(long totalSize) {
         Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + maxSize + StringFog.decrypt("") + "18874368");
         return totalSize <= 18874368L;
     }

    @Override
    public File getFileByName(String url, File dir) throws IOException {
        return null;
    }
}
