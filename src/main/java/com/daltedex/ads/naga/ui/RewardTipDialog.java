package com.daltedex.ads.naga.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevan.games.free.merge.building.android.StringFog;

public class RewardTipDialog extends Dialog {
    public interface DialogListener {
    }

    public Context context;
    public DialogListener listener;


    public RewardTipDialog(Context context, DialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int cornerSize = NagaUtils.dpToPxRounded(10, context);
        int width = NagaUtils.dpToPxRounded(277, context);
        int height = NagaUtils.dpToPxRounded(115, context);
        int cornerWidth = NagaUtils.dpToPxRounded(138, context);
        int cornerHeight = NagaUtils.dpToPxRounded(34, context);
        RelativeLayout layout = new RelativeLayout(context);
        GradientDrawable dialogBg = new GradientDrawable();
        dialogBg.setCornerRadius(cornerSize);
        dialogBg.setColor(0xFFFFFFFF);
        layout.setBackground(dialogBg);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        setContentView(layout, layoutParams);

        int titleWidth = NagaUtils.dpToPxRounded(277, context);
        int titleHeight = NagaUtils.dpToPxRounded(81, context);
        TextView title = new TextView(context);
        title.setTextColor(0xFF4D5769);
        title.setTextSize(16);
        title.setText(StringFog.decrypt(""));
        title.setGravity(Gravity.CENTER);
        GradientDrawable textBg = new GradientDrawable();
        textBg.setCornerRadii(new float[]{cornerSize, cornerSize, cornerSize, cornerSize, 0, 0, 0, 0});
        title.setBackground(textBg);
        RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(titleWidth, titleHeight);
        layout.addView(title, titleLayout);

        TextView cancel = new TextView(context);
        cancel.setTextColor(0xFF141517);
        cancel.setTextSize(16);
        cancel.setText(StringFog.decrypt(""));
        cancel.setGravity(Gravity.CENTER);
        GradientDrawable cancelBg = new GradientDrawable();
        cancelBg.setColor(0xFFCED9E0);
        cancelBg.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, cornerSize, cornerSize});
        cancel.setBackground(cancelBg);
        RelativeLayout.LayoutParams cancelLayout = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
        cancelLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(cancel, cancelLayout);

        int lineWidth = NagaUtils.dpToPxRounded(1, context);
        TextView line = new TextView(context);
        line.setBackgroundColor(0xFFA7B6C0);
        RelativeLayout.LayoutParams lineLayout = new RelativeLayout.LayoutParams(lineWidth, cornerHeight);
        lineLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lineLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(line, lineLayout);

        TextView exit = new TextView(context);
        exit.setTextColor(0xFF254785);
        exit.setTextSize(16);
        exit.setText(StringFog.decrypt(""));
        exit.setGravity(Gravity.CENTER);
        GradientDrawable exitBg = new GradientDrawable();
        exitBg.setColor(0xFFCED9E0);
        exitBg.setCornerRadii(new float[]{0, 0, 0, 0, cornerSize, cornerSize, 0, 0});
        exit.setBackground(exitBg);
        RelativeLayout.LayoutParams exitLayout = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
        exitLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        exitLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(exit, exitLayout);

        cancel.setOnClickListener(new DismissClickListener(this));
        exit.setOnClickListener(new DismissClickListener2(this));

        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

}
