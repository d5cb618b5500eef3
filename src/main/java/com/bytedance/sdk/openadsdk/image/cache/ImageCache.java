package com.bytedance.sdk.openadsdk.image.cache;

import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.AdNetManager;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.cache2.FileCacheHandler;
import com.bytedance.sdk.openadsdk.cache2.SizeLimitTrimmer;
import com.bytedance.sdk.openadsdk.utils.FileUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.Md5Utils;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.WeakHashMap;

public class ImageCache
{
    public static class CacheEntry
    {

        byte data[];

        public CacheEntry(byte bytes[])
        {
            data = bytes;
        }
    }


    private static String cacheDirPath = null;
    private static volatile ImageCache instance = null;
    private WeakHashMap<String, String> urlKeyMap = new WeakHashMap<>();
    private final LruCache<String, CacheEntry> memoryCache = new LruCache<String, CacheEntry>(5242880) {

        @Override
        protected int sizeOf(String key, CacheEntry entry)
        {
            int size = 0;
            if(entry.data != null)
                size = 0 + entry.data.length;
            if(size == 0)
                return super.sizeOf(key, entry);
            else
                return size;
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, CacheEntry oldEntry, CacheEntry newEntry)
        {
            super.entryRemoved(evicted, key, oldEntry, newEntry);
            if(evicted && oldEntry != null)
                oldEntry.data = null;
        }
    };
    private final FileCacheHandler defaultDiskCache = new SizeLimitTrimmer();
    private final FileCacheHandler sizedDiskCache = new SizeLimitTrimmer(20971520L, true);

    private ImageCache()
    {
    }

    public static ImageCache getInstance()
    {
        if(instance == null)
            synchronized(ImageCache.class)
            {
                if(instance == null)
                    instance = new ImageCache();
            }
        return instance;
    }

    // Checks for the "GIF" magic bytes.
    private boolean isGif(byte bytes[])
    {
        return bytes != null && bytes.length >= 3 && bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70;
    }

    public synchronized String buildKey(String url, int width, int height, ImageView.ScaleType scaleType)
    {
        if(TextUtils.isEmpty(url))
        {
            return null;
        } else
        {
            if(url.startsWith(StringFog.decrypt("")))
                url = url.replaceFirst(StringFog.decrypt(""), StringFog.decrypt(""));
            String cachedKey = urlKeyMap.get(url);
            if(!TextUtils.isEmpty(cachedKey))
            {
                return cachedKey;
            } else
            {
                String key = Md5Utils.md5(url);
                urlKeyMap.put(url, key);
                return key;
            }
        }
    }

    public synchronized File getCachedFile(String key)
    {
        if(TextUtils.isEmpty(key))
            return null;
        File file = new File(getAppCacheDir(), key);
        if(file.exists() && file.length() > 0L)
            return file;
        return null;
    }

    public synchronized CacheEntry loadEntry(String key)
    {
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
        if(TextUtils.isEmpty(key))
            return null;
        CacheEntry cacheentry = memoryCache.get(key);
        if(cacheentry != null)
            return cacheentry;
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(getCacheDir()).append(StringFog.decrypt("")).append(key).toString());
        File file = new File(getCacheDir(), key);
        try
        {
            FileUtils.touchFile(file);
        }
        catch(Throwable throwable) { }
        if(file.exists())
        {
            FileInputStream fileinputstream = null;
            try
            {
                fileinputstream = new FileInputStream(file);
                ByteBuffer bytebuffer = ByteBuffer.allocate(Long.valueOf(file.length()).intValue());
                fileinputstream.getChannel().read(bytebuffer);
                byte[] bytes = bytebuffer.array();
                try
                {
                    return new CacheEntry(bytes);
                }
                catch(Throwable throwable)
                {
                    if(bytes != null)
                    {
                        CacheEntry loaded = new CacheEntry(bytes);
                        memoryCache.put(key, loaded);
                        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
                        return loaded;
                    }
                }
            }
            catch(Throwable throwable)
            {
                Logger2.logError(StringFog.decrypt(""), StringFog.decrypt(""), throwable);
            }
            finally
            {
                if(fileinputstream != null)
                    try
                    {
                        fileinputstream.close();
                    }
                    catch(IOException ioexception) { }
            }
        }
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
        return null;
    }

    public synchronized void save(String key, byte bytes[])
    {
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(ImageLoader.useDiskCache).toString());
        if(ImageLoader.useDiskCache)
            writeFileTracked(key, bytes);
        else
            writeFile(key, bytes);
    }

    public synchronized void writeFile(String key, byte bytes[])
    {
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
        if(TextUtils.isEmpty(key) || bytes == null)
            return;
        if(!isGif(bytes))
        {
            try
            {
                memoryCache.put(key, new CacheEntry(bytes));
            }
            catch(Throwable throwable)
            {
                Logger2.logError(StringFog.decrypt(""), StringFog.decrypt(""), throwable);
            }
        }
        File file = new File(getAppCacheDir(), key);
        if(file.exists() && file.isFile() && file.length() > 0L)
            return;
        File tempFile = new File(file + StringFog.decrypt(""));
        tempFile.delete();
        FileOutputStream fileoutputstream = null;
        try
        {
            tempFile.createNewFile();
            fileoutputstream = new FileOutputStream(tempFile);
            fileoutputstream.write(bytes);
            fileoutputstream.flush();
            if(tempFile.exists() && tempFile.length() > 0L)
            {
                if(file.exists())
                    file.delete();
                tempFile.renameTo(file);
            }
            defaultDiskCache.trimAsync(file);
        }
        catch(Throwable throwable)
        {
            tempFile.delete();
            file.delete();
        }
        finally
        {
            if(fileoutputstream != null)
                try
                {
                    fileoutputstream.close();
                }
                catch(IOException ioexception) { }
        }
    }

    public synchronized void writeFileTracked(String key, byte bytes[])
    {
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
        if(TextUtils.isEmpty(key) || bytes == null)
            return;
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(getCacheDir()).toString());
        File file = new File(getCacheDir(), key);
        if(file.exists() && file.isFile() && file.length() > 0L)
        {
            Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
            return;
        }
        File tempFile = new File(file + StringFog.decrypt(""));
        tempFile.delete();
        FileOutputStream fileoutputstream = null;
        try
        {
            tempFile.createNewFile();
            fileoutputstream = new FileOutputStream(tempFile);
            fileoutputstream.write(bytes);
            fileoutputstream.flush();
            Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
            if(tempFile.exists() && tempFile.length() > 0L)
            {
                if(file.exists())
                    file.delete();
                tempFile.renameTo(file);
            }
            if(sizedDiskCache != null)
                sizedDiskCache.trimAsync(file);
        }
        catch(Throwable throwable)
        {
            tempFile.delete();
            file.delete();
        }
        finally
        {
            if(fileoutputstream != null)
                try
                {
                    fileoutputstream.close();
                }
                catch(IOException ioexception) { }
        }
    }

    public synchronized CacheEntry readEntry(String key)
    {
        if(TextUtils.isEmpty(key))
            return null;
        CacheEntry cacheentry = memoryCache.get(key);
        if(cacheentry != null)
            return cacheentry;
        File file = new File(getAppCacheDir(), key);
        if(file.exists())
        {
            FileInputStream fileinputstream = null;
            try
            {
                fileinputstream = new FileInputStream(file);
                ByteBuffer bytebuffer = ByteBuffer.allocate(Long.valueOf(file.length()).intValue());
                fileinputstream.getChannel().read(bytebuffer);
                byte[] bytes = bytebuffer.array();
                try
                {
                    return new CacheEntry(bytes);
                }
                catch(Throwable throwable)
                {
                    if(bytes != null)
                    {
                        CacheEntry loaded = new CacheEntry(bytes);
                        memoryCache.put(key, loaded);
                        return loaded;
                    }
                }
            }
            catch(Throwable throwable)
            {
                Logger2.logError(StringFog.decrypt(""), StringFog.decrypt(""), throwable);
            }
            finally
            {
                if(fileinputstream != null)
                    try
                    {
                        fileinputstream.close();
                    }
                    catch(IOException ioexception) { }
            }
        }
        return null;
    }

    private static String getAppCacheDir()
    {
        if(TextUtils.isEmpty(cacheDirPath))
        {
            File file = new File(AdNetManager.getCachePath(AdManager.getContext()), StringFog.decrypt(""));
            file.mkdirs();
            cacheDirPath = file.getAbsolutePath();
        }
        return cacheDirPath;
    }

    public static String getCacheDir()
    {
        int i = NetworkUtils2.getNetworkType();
        if(i == 1)
        {
            if(TextUtils.isEmpty(cacheDirPath))
            {
                File file1 = new File(AdNetManager.getCachePath(AdManager.getContext()), StringFog.decrypt(""));
                file1.mkdirs();
                cacheDirPath = file1.getAbsolutePath();
            }
        } else
        {
            if(TextUtils.isEmpty(cacheDirPath))
            {
                boolean externalUsable;
                File file;
                if(StringFog.decrypt("").equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                    externalUsable = true;
                else
                    externalUsable = false;
                file = null;
                try
                {
                    if(TextUtils.isEmpty(cacheDirPath) && externalUsable)
                    {
                        Logger2.log(StringFog.decrypt(""), StringFog.decrypt(""));
                        file = new File(AdManager.getContext().getExternalCacheDir(), StringFog.decrypt(""));
                        file.mkdirs();
                        cacheDirPath = file.getAbsolutePath();
                    }
                    if(file == null)
                    {
                        File file2 = new File(AdNetManager.getCachePath(AdManager.getContext()), StringFog.decrypt(""));
                        file2.mkdirs();
                        cacheDirPath = file2.getAbsolutePath();
                    }
                }
                catch(Throwable throwable) { }
            }
            return cacheDirPath;
        }
        return cacheDirPath;
    }

}
