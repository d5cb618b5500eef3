package com.bytedance.sdk.openadsdk.component.reward.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.d.k;

import java.util.List;

/** The dislike panel of a video screen: lists the ad's filter words; picking one tells the callback and closes. */
public class RewardDislikeDialog extends FrameLayout {
    private final k ad;
    private final LinearLayout list;
    private a callback;

    public RewardDislikeDialog(Context context, k ad) {
        super(context);
        this.ad = ad;
        setBackgroundColor(0x99000000);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                b();
            }
        });
        setVisibility(GONE);
    }

    public void setCallback(a callback) {
        this.callback = callback;
    }

    /** Shows the panel. */
    public void a() {
        list.removeAllViews();
        List<FilterWord> words = ad == null ? null : ad.S();
        if (words != null) {
            for (int i = 0; i < words.size(); i++) {
                final int position = i;
                final FilterWord word = words.get(i);
                TextView item = new TextView(getContext());
                item.setText(word.getName());
                item.setTextColor(0xFF222222);
                item.setPadding(32, 24, 32, 24);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.a(position, word);
                        }
                        b();
                    }
                });
                list.addView(item);
            }
        }
        setVisibility(VISIBLE);
        if (callback != null) {
            callback.a(this);
        }
    }

    /** Hides the panel. */
    public void b() {
        setVisibility(GONE);
        if (callback != null) {
            callback.b(this);
        }
    }

    /** a(View) shown, b(View) hidden, c(View) reserved for a second-level list, a(int, FilterWord) a word picked. */
    public interface a {
        void a(View view);

        void b(View view);

        void c(View view);

        void a(int position, FilterWord word);
    }
}
