package com.bytedance.sdk.openadsdk.cache2;

import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 限制缓存文件存储的数量，删除无用的数据
 */
public class CountLimitTrimmer extends FileTrimmer {

    private int maxCount = 15;
    private int keepCount = 3;
    private volatile boolean forceTrim;

    public CountLimitTrimmer(int maxCount, int keepCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        this.maxCount = maxCount;
        this.keepCount = keepCount;
    }

    public CountLimitTrimmer(int maxCount, int keepCount, boolean forceTrim) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        this.maxCount = maxCount;
        this.keepCount = keepCount;
        this.forceTrim = forceTrim;
    }

    @Override
    protected boolean isWithinLimit(long totalSize, final int totalCount) {
        return totalCount <= maxCount;
    }

    @Override
    protected boolean isWithinFileLimit(File file, long totalSize, final int totalCount) {
        return totalCount <= keepCount;
    }

    @Override
    protected void trimFiles(List<File> fileList) {
        if(forceTrim) {
            trimByTime(fileList);
            forceTrim = false;
        } else {
            trimByCount(fileList);
        }
    }

    private void trimByCount(List<File> fileList) {
        long totalSize = sumLength(fileList);
        int totalCount = fileList.size();

        if (isWithinLimit(totalSize, totalCount)) {
            return;
        }
        for (File file : fileList) {
            final long len = file.length();
            if (file.delete()) {
                totalCount--;
                totalSize -= len;
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + file + StringFog.decrypt(""));
            } else {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + file + StringFog.decrypt(""));
            }
            if (isWithinFileLimit(file, totalSize, totalCount)) {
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
            Map<Long, File> map = new TreeMap<>();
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
                    totalCount--;
                    totalSize -= len;
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + totalCount);
                } else {
                    Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + file + StringFog.decrypt(""));
                }
                isWithinLimit = isWithinFileLimit(file, totalSize, totalCount);
                if(isWithinLimit) {
                    Logger2.debug(StringFog.decrypt(""),
                            StringFog.decrypt("") + totalCount
                            + StringFog.decrypt("") + this.maxCount
                            + StringFog.decrypt("") + this.keepCount);
                    break;
                }
            }

        } catch (Throwable e) {
        }
    }
}
