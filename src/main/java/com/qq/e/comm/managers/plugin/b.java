package com.qq.e.comm.managers.plugin;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.net.NetworkCallBack;
import com.qq.e.comm.net.NetworkClient;
import com.qq.e.comm.net.NetworkClientImpl;
import com.qq.e.comm.net.rr.PlainRequest;
import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.qq.e.comm.util.FileUtil;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.Md5Util;
import com.qq.e.comm.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class b {

  private static final Pattern a_4 = Pattern.compile(StringFog.decrypt(""));
  private final Context b_3;
  private Executor d_3;
  private PM.a.b c;

  public b(final Context context, final Executor executor) {
    this.b_3 = context.getApplicationContext();
    this.d_3 = executor;
  }

  public final void a(PM.a.b listener) {
    this.c = listener;
  }

  public final void a(final String md5, final String url) {
    if (StringUtil.isEmpty(md5) || StringUtil.isEmpty(url)) {
      return;
    }
    String versionString = StringFog.decrypt("");
    Matcher matcher = a_4.matcher(url);
    if (matcher.matches()) {
      versionString = matcher.group(1);
    }
    int version = StringUtil.parseInteger(versionString, 0);
    boolean allowReport = true;
    // plugins below this version are not downloaded
    if (version < 1061) {
      GDTLogger.i(StringFog.decrypt("")
              + version
              + StringFog.decrypt("")
              + StringFog.decrypt(""));
      allowReport = false;
    }
    if (allowReport) {
      GDTLogger.d(StringFog.decrypt("") + System.nanoTime());
      PlainRequest request = new PlainRequest(url, Request.Method.GET, null);
      NetworkClientImpl.getInstance()
              .submit(
                      request,
                      NetworkClient.Priority.High,
                      new a(md5, version),
                      d_3);
    }
  }

  final class a implements NetworkCallBack {
    private final String a_4;
    private final int b_3;

    public a(String md5, int version) {
      this.a_4 = md5;
      this.b_3 = version;
    }

    @Override
    public final void onException(final Exception exception) {
      GDTLogger.w(StringFog.decrypt(""), exception);
      a();
    }

    @Override
    public final void onResponse(Request request, final Response response) {
      if (response.getStatusCode() == 200) {
        try {
          File dest = d.d(b.this.b_3);
          File dataF = d.g(b.this.b_3);
          String fileMd5 = a(response, dest);
          boolean result = com.qq.e.comm.util.a.a().b(a_4, fileMd5);
          if (result) {
            result = a(dataF);
            if (result) {
              result =
                      FileUtil.renameTo(dest, d.e(b.this.b_3))
                              && FileUtil.renameTo(dataF, d.h(b.this.b_3));
            }
            GDTLogger.d(StringFog.decrypt("") + result);
            if (b.this.c != null) {
              b.this.c.a();
            }
          } else {
            dest.delete();
            GDTLogger.report(
                    String.format(
                            StringFog.decrypt(""),
                            a_4, fileMd5));
            a();
          }
        } catch (Throwable t) {
          GDTLogger.e(StringFog.decrypt(""), t);
          a();
        } finally {
          GDTLogger.d(StringFog.decrypt("") + System.nanoTime()
                  + StringFog.decrypt("") + a_4);
        }
      } else {
        GDTLogger.report(StringFog.decrypt("")
                + response.getStatusCode());
        a();
      }
    }

    private void a() {
      if (b.this.c != null) {
        b.this.c.b();
      }
    }

    private boolean a(File mInfoDataFile) {
      String data = b_3 + StringFog.decrypt("") + a_4;
      try {
        StringUtil.writeTo(data, mInfoDataFile);
        return true;
      } catch (IOException e) {
        GDTLogger.e(StringFog.decrypt(""), e);
        return false;
      }
    }

    private String a(final Response response, final File dest) {
      InputStream in = null;
      FileOutputStream out = null;
      try {
        MessageDigest md = MessageDigest.getInstance(StringFog.decrypt(""));
        in = response.getStreamContent();
        out = new FileOutputStream(dest);
        byte[] buf = new byte[1024];
        int readLength;
        while ((readLength = in.read(buf)) > 0) {
          md.update(buf, 0, readLength);
          out.write(buf, 0, readLength);
        }
        FileUtil.tryClose(in);
        FileUtil.tryClose(out);
        byte[] b = md.digest();
        return Md5Util.byteArrayToHexString(b);
      } catch (IOException e) {
        GDTLogger.e(StringFog.decrypt(""), e);
      } catch (NoSuchAlgorithmException e) {
        GDTLogger.e(StringFog.decrypt(""), e);
      } finally {
        FileUtil.tryClose(in);
        FileUtil.tryClose(out);
      }
      return null;
    }
  }
}
