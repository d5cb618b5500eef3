package com.bytedance.sdk.openadsdk.cache2;

import com.bytedance.sdk.openadsdk.executor.PriorityTask;
import com.bytedance.sdk.openadsdk.executor.TimedTask;
import com.bytedance.sdk.openadsdk.utils.FileUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 修建文件
 */
public abstract class FileTrimmer implements FileCacheHandler {
    /**
     * 异步修建文件，修建该文件所在目录中的缓存文件
     */
    @Override
    public void trimAsync(File dir) throws IOException {
        final TimedTask<Void> timedTask = new TimedTask<>(new TrimTask(dir), 1, 2);
        final int priority = timedTask.getPriority();
        com.bytedance.sdk.openadsdk.executor.ExecutorManager.getInstance().executeLowPriority(new PriorityTask(priority) {
            @Override
            public void run() {
                timedTask.run();
            }
        });
    }


    public File getFileByName(String url, File dir) throws IOException {
        return findFileByName(url, dir);
    }

    private File findFileByName(String url, File dir) {
        List<File> fileList = FileUtils.listFiles(dir);
        if (fileList == null || fileList.size() <= 0) return null;
        for (File file : fileList) {
            if (file == null) continue;
            if (url.equals(file.getName())) {
                Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
                return file;
            }
        }
        return null;
    }

    private class TrimTask implements Callable<Void> {

        private final File targetFile;

        private TrimTask(File targetFile) {
            this.targetFile = targetFile;
        }

        @Override
        public Void call() throws Exception {
            deleteAndTrim(targetFile);
            return null;
        }
    }

    private void deleteAndTrim(File file) throws IOException {
        try {
            FileUtils.touchFile(file);
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), e);
        }
        List<File> listFile = FileUtils.listFiles(file.getParentFile());

        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + listFile.size());

        trimFiles(listFile);
    }


    /**
     * 过滤文件，子类实现，修 剪文件规则在子类中定义
     * @param fileList 需要裁剪的文件列表
     */
    protected abstract void trimFiles(List<File> fileList);


    /**
     * 当前已经缓存的文件是否符合条件
     * @param totalSize 当前存储的文件的总大小
     * @param totalCount 当前存储的文件的总数量
     * @return true:符合文件存储的总体大小和总体数量的要求
     */
    protected abstract boolean isWithinLimit(long totalSize, final int totalCount);

    /**
     * 是否文件符合数量的要求
     * @param file 当前使用的目录下的文件
     * @param totalSize 当前存储的文件的总大小
     * @param totalCount 当前存储的文件的总数量
     * @return true:文件数量和大小符合要求
     */
    protected abstract boolean isWithinFileLimit(File file, final long totalSize, final int totalCount);

    long sumLength(List<File> files) {
        long totalSize = 0;
        for (File file : files) {
            totalSize += file.length();
        }
        return totalSize;
    }
}
