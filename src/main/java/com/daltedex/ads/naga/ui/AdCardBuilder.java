package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

public class AdCardBuilder extends FrameLayout {
    public Context context;
    public AdData adData;
    public AdSession session;
    public VideoView videoView;
    public ViewCallback actionListener;
    public CreativeButtonController downloadController;

    public int clickCount;
    /** How the card reacts to clicks (2: its parts are clickable one by one). */
    public int mode;

    public AdCardBuilder(Context context) {
        super(context);
        this.context = context;
    }

    public AdCardBuilder getSelf() {
        return this;
    }

    public void bindClickListener(View clickable) {

        clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyAction();
            }
        });
    }

    public void notifyAction() {
        if (actionListener != null) {
            actionListener.onStart();
        }
    }

    public void dismissActionHandler() {
        final ViewCallback actionListener = this.actionListener;
        
        if (actionListener != null && actionListener instanceof VideoCallback) {
            ((VideoCallback) actionListener).onCloseClick();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (downloadController != null) {
            downloadController.unregisterListener();
        }
    }

    public void bindDownloadButton(final ProgressButton button) {
        if (button == null || downloadController != null) {
            return;
        }

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDetails endCardInfo = adData.endCardInfo;
                if (endCardInfo.minSdk > 0 && endCardInfo.minSdk <= 3 && !TextUtils.isEmpty(endCardInfo.md5)) {
                    if (actionListener != null) {
                        actionListener.onFinish();
                    }
                    if (downloadController != null) {
                        downloadController.onButtonClick(button);
                    }
                } else {
                    notifyAction();
                }
            }
        });

        downloadController = new CreativeButtonController(context, session, adData);
        downloadController.bindButton(button);
    }
}
