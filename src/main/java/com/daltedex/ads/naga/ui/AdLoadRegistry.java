package com.daltedex.ads.naga.ui;

import android.content.Context;

import androidx.collection.ArraySet;

import com.daltedex.ads.naga.AppNativeAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AdLoadRegistry {

  public static final AdLoadRegistry instance = new AdLoadRegistry();


  public static final class LoadResultNotifier implements Runnable {
    public final LoadCallback callback;
    public final ResourceInfo request;

    public LoadResultNotifier(LoadCallback callback, ResourceInfo request) {
      this.callback = callback;
      this.request = request;
    }

    @Override
    public void run() {
      if (callback != null) {
        ResultForwarder forwarder = (ResultForwarder) callback;
        if (request == null) {
          forwarder.callback.onResult(null);
        } else {
          HashMap<String, String> params = NagaUtils.buildActionParams(request.source.adData,
              StringFog.decrypt(""));
          params.put(StringFog.decrypt(""), request.key);
          NagaUtils.buildEventParamsAndLog(params);
          AppNativeAdImpl appNativeAd = new AppNativeAdImpl(request);
          AdLoadRegistry registry = forwarder.loader;
          int index = 0;
          while (index < registry.activeAds.size()) {
            if (registry.activeAds.get(index).get() == null) {
              registry.activeAds.remove(index);
              continue;
            }
            ++index;
          }
          registry.activeAds.add(new WeakReference<AppNativeAdImpl>(appNativeAd));
          forwarder.callback.onResult(appNativeAd);
        }
      }
    }
  }

  public interface LoadCallback {
  }


  public interface RegistryListener {
    void onResult(AppNativeAdImpl result);
  }

  public Set<ResourceInfo> pendingRequests = new ArraySet<ResourceInfo>();

  public List<WeakReference<? extends AppNativeAdImpl>> activeAds = new ArrayList<WeakReference<? extends AppNativeAdImpl>>();

  public void onPackageInstalled(final String packageName, AdOutcome outcome,
                                 final Context context) {
    String message = StringFog.decrypt("") + outcome.ok;
    if (outcome.ok) {
      AdConfig.DEFAULT.execute(new Runnable() {
        @Override
        public void run() {
          AdDatabase.instance.delete(Collections.singletonList(packageName));
        }
      });
    }

    int index = 0;
    while (index < activeAds.size()) {
      WeakReference<? extends AppNativeAdImpl> ad = activeAds.get(index);
      AppNativeAdImpl appnativeAd = ad.get();
      if (appnativeAd == null) {
        activeAds.remove(index);
        continue;
      } else if (outcome.ok && packageName.equals(appnativeAd.info.key)) {
        AppNativeAd.AdListener l = appnativeAd.adListener;
        if (l != null) {
          l.onAppInstalled();
        }

        activeAds.remove(index);
        continue;
      }
      ++index;
    }

    Iterator<ResourceInfo> iter2 = pendingRequests.iterator();
    while (iter2.hasNext()) {
      ResourceInfo pending = iter2.next();
      if (!packageName.equals(pending.key)) {
        continue;
      }

      NagaUtils.reportAdStatusWithFormat(outcome.ok, AdFormat.fromInt(pending.source.position),
          outcome.data, pending.source, pending.backupUrls, AdFormat2.PACKAGE_ADDED, outcome.flag,
          packageName, pending.fileName);
      
      if (outcome.ok) {
        HashMap<String, String> params = NagaUtils.buildActionParams(pending.source.adData,
            StringFog.decrypt(""));
        params.put(StringFog.decrypt(""), pending.key);
        NagaUtils.buildEventParamsAndLog(params);

        if (pending.state > 0) {
          NagaUtils.launchApp(context, pending.key);
          NagaUtils.reportEventWithId(pending.source,
              StringFog.decrypt(""), pending.key);
        }
      }
      iter2.remove();
      break;
    }
  }
}
