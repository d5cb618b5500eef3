package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.util.FileUtil;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.Md5Util;
import com.qq.e.comm.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public class a {

  private final File a_4;

  private final File b;

  private int d;
  private String c;

  public a(final File pluginFile, final File infoFile) {
    this.a_4 = pluginFile;
    this.b = infoFile;
  }

  /**
   * 解压Assets中的插件包
   */
  public static boolean a(Context context, File pluginFile, File infoFile) {
    boolean result = false;
    AssetManager assetManager = context.getAssets();
    try {
      String[] names = assetManager.list(CustomPkgConstants.getAssetPluginDir());
      int index = Arrays.binarySearch(names, CustomPkgConstants.getAssetPluginName());
      if (index >= 0) {
        String pluginFilePath =
                CustomPkgConstants.getAssetPluginDir() + File.separator + CustomPkgConstants.getAssetPluginName();
        String sig = Sig.ASSET_PLUGIN_SIG;
        if (sig == null) {
          sig = "";
        }
        StringUtil.writeTo(StringFog.decrypt("") + sig, infoFile);
        if (!StringUtil.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
          InputStream in = assetManager.open(pluginFilePath);
          OutputStream out = new FileOutputStream(pluginFile);
          byte[] xorKey = CustomPkgConstants.getAssetPluginXorKey()
                  .getBytes(Charset.forName(StringFog.decrypt("")));
          int keyPos = 0;
          int keyLen = xorKey.length;
          int ignoreLen = 64;
          int posIterator = 0;
          byte[] nextBuffer = new byte[1024];
          int readLen;
          while ((readLen = in.read(nextBuffer)) > 0) {
            for (int i = 0; i < readLen; ++i) {
              if (posIterator++ >= ignoreLen) {
                nextBuffer[i] ^= xorKey[(keyPos++) % keyLen];
              }
            }
            out.write(nextBuffer, 0, readLen);
          }
          in.close();
          out.close();
          result = true;
        } else {
          result = FileUtil.copyTo(assetManager.open(pluginFilePath), pluginFile);
        }
      }
    } catch (Throwable t) {
      GDTLogger.report(StringFog.decrypt(""), t);
    }
    return result;
  }

  /**
   * 读取插件加载数据
   */
  boolean a() {
    try {
      if (!b.exists() || !a_4.exists()) {
        return false;
      }
      String infoContent = StringUtil.readAll(b);
      String[] versionMd5 = infoContent.split(StringFog.decrypt(""));
      if (versionMd5.length != 2) {
        return false;
      }
      String md5 = versionMd5[1];
      int version = StringUtil.parseInteger(versionMd5[0], 0);
      com.qq.e.comm.util.a checker = com.qq.e.comm.util.a.a();
      File pluginFile = this.a_4;
      if (pluginFile != null && pluginFile.exists() && checker.b(md5, Md5Util.encode(pluginFile))) {
        this.c = md5;
        this.d = version;
        return true;
      }
    } catch (Throwable t) {
      GDTLogger.report(StringFog.decrypt(""), t);
    }
    return false;
  }

  boolean a(File downloadFile, File dataFile) {
    if (downloadFile == null || dataFile == null) {
      return false;
    }
    boolean success = true;
    if (!downloadFile.equals(a_4)) {
      success = FileUtil.renameTo(a_4, downloadFile);
    }
    if (!dataFile.equals(b)) {
      success = success && FileUtil.renameTo(b, dataFile);
    }
    return success;
  }

  int b() {
    return d;
  }

  String c() {
    return c;
  }
}
