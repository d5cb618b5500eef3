package com.daltedex.ads.naga.ui;

import android.view.View;
import android.widget.Toast;

import com.valdevan.games.free.merge.building.android.StringFog;

public class DelayedClickListener implements View.OnClickListener {

    public final AdClickLayout holder;

    public DelayedClickListener(AdClickLayout holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adSlot.type == 1 && holder.adSlot.actionText != null) {
            NagaUtils.copyToClipboard(holder.context, holder.adSlot.message);
            NagaUtils.showCustomToast(holder.context, holder.adSlot.message + StringFog.decrypt(""), Toast.LENGTH_LONG);

            MainThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdClickLayout.handleClick(holder);
                }
            }, holder.adSlot.delaySeconds * 1000);

        } else {
            AdClickLayout.handleClick(holder);
        }
    }

}
