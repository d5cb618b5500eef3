package com.eldedor.android.mediation.impl.naga;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Collections;
import java.util.List;

class NativeExpressLoadListener implements NagaAdLoader.NativeExpressAdListener {

    final NativeExpressStripLoader loader;

    NativeExpressLoadListener(NativeExpressStripLoader loader) {
        this.loader = loader;
    }

    // Orders ads by descending price
    private static int compareByPrice(NativeExpressAd lhr, NativeExpressAd rhr) {
        double expected = rhr.getPrice();
        double actual = lhr.getPrice();
        return Double.compare(expected, actual);
    }

    @Override
    public void onError(int i, String s) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(i, s);
    }

    @Override
    public void onNativeExpressAdLoad(List<NativeExpressAd> list) {
        // An empty or null result counts as a failed load, so the eCPM update is failed too and no
        // render starts.
        if (list == null || list.size() <= 0) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt("XAxIEk0VCVEVRQ=="));
            return;
        }
        // Sorts the caller's list in place, highest price first, so the first element is the best
        // bid.
        Collections.sort(list, (lhs, rhs) -> compareByPrice(lhs,rhs));
        NativeExpressAd ad = list.get(0);
        double price = ad.getPrice();
        // A zero or negative price is treated as no eCPM.
        if (price > 0) {
            loader.onEcpmUpdated(price);
        } else {
            loader.onEcpmUpdateFailed();
        }
        // Rendering goes through a render listener that holds this listener; the loader hears of
        // success only from there.
        ad.setExpressInteractionListener(new NativeExpressRenderListener(this, ad));
        ad.render();
    }
}
