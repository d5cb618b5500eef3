package com.bytedance.sdk.openadsdk.downloadnew.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.permission.PermissionManager;
import com.bytedance.sdk.openadsdk.stats.EventReporter;
import com.bytedance.sdk.openadsdk.utils.PermissionHelper;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.config.DownloadPermissionChecker;
import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.downloadlib.util.AppUtils;

import java.lang.ref.WeakReference;

/**
 * 权限请求的具体实现类
 */
public class PermissionRequestHandler implements DownloadPermissionChecker {
  private final WeakReference<Context> contextRef;

  public PermissionRequestHandler (Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  @Override
  public void requestPermission(final Activity activity, final String[] permissions, final PermissionCallback requestCallBack) {

    boolean hasExternalPermission = false;
    if (permissions != null && permissions.length > 0) {
      for (String per : permissions) {
        if (StringFog.decrypt("").equalsIgnoreCase(per)) {
          hasExternalPermission = true;
        }
      }
      if (hasExternalPermission) {
        TTCustomController tcc = AppConfigManager.getInstance().getCustomController();
        if (tcc != null && requestCallBack != null && !tcc.isCanUseWriteExternal()) {
          requestCallBack.onDenied(StringFog.decrypt(""));
          return;
        }
      }
    }

    // 目标版本低于android6.0时无需运行时申请权限，直接回调成功
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && AppUtils.getTargetSdk(activity) < Build.VERSION_CODES.M) {
      if (requestCallBack != null) {

        requestCallBack.onGranted();
      }
      return;
    }

    if (permissions != null && permissions.length > 0) {
      long requestCode = this.hashCode();
      for (String permission : permissions) {
        requestCode += permission.hashCode();
      }

      PermissionHelper.requestPermissions(String.valueOf(requestCode), permissions, new PermissionHelper.PermissionListener() {
        @Override
        public void onGranted() {
          if (requestCallBack != null) {
            requestCallBack.onGranted();
          }
          EventReporter.getInstance().reportPermissionsGranted(true, permissions);
        }

        @Override
        public void onDenied(String s) {
          if (requestCallBack != null) {
            requestCallBack.onDenied(s);
          }
          EventReporter.getInstance().reportPermissionsGranted(false, new String[]{s});
        }
      });

    } else {
      if (requestCallBack != null) {
        requestCallBack.onGranted();
      }

    }
  }

  @Override
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                int[] grantResults) {

  }

  @Override
  public boolean hasPermission(Context context, String permissions) {
    if (StringFog.decrypt("").equalsIgnoreCase(permissions)) {
      TTCustomController tcc = AppConfigManager.getInstance().getCustomController();
      if (tcc != null && !tcc.isCanUseWriteExternal()) {
        return false;
      }
    }


    Context context2 = context;
    if (context2 == null) {
      context2 = AdManager.getContext();
    }
    return PermissionManager.getInstance().hasPermission(context2, permissions);
  }
}
