package com.daltedex.business.func.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltedex.business.R;
import com.daltedex.business.bbase;
import com.daltedex.business.utils.EmailChooser;
import com.daltedex.business.utils.OtherUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

public class RateUtils
{
    private static final int STAR_ANIM_DURATION = 300;
    private static final int FINGER_ANIM_DURATION = 500;
    public static int mBackground;
    static int sFeedbackBg = -1;
    static DialogInterface.OnCancelListener onCancelListener;
    static int mStartRes;
    static int mStartWidth = -1234;
    static int mStartHeight = -1234;
    private static final int SIZE_NONE = -1234;
    private static final int STAR_COUNT = 5;
    static String sEmail = null;
    static String sFeedbackSubject = null;
    static String sAdditionalInfo = null;
    static String sVersionName = null;
    static RateManger.onRateClickListener onRateClickListener;
    static RateManger.OnStarClickListener onStarClickListener;
    static int sTitleTextColor;
    static int sDescriptionTextColor;
    static float sTitleTextSize;
    static float sDescriptionTextSize;
    static String sTitleText;
    static String sDescriptionText;
    static int sFingerRes = -1;
    static int sStarResNormal = -1;
    static int sStarResHighlight = -1;
    static boolean sShowStartDialog=true;
    static int sStarMaskColor = -1;
    
    public static void showRateDialog(final Context context, final String emailAddress)
    {
        sEmail=emailAddress;
        final Dialog d=new Dialog(context, R.style.RateDialog);
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(StringFog.decrypt(""));
        View view = inflater.inflate(R.layout.rate_us_feature_dlg, null);
        LinearLayout starsPanel = null;
        if(canShowStarView())
        {
            view=inflater.inflate(R.layout.rate_us_star_dlg,null);
            view.findViewById(R.id.title);
            ImageView finger=(ImageView)view.findViewById(R.id.guiding_rate_star_finger);
            setImageResource(finger,sFingerRes);
            Button laterBtn=(Button) view.findViewById(R.id.guiding_rate_later_btn);
            if(sFeedbackBg!=-1) laterBtn.setBackgroundResource(sFeedbackBg);
            starsPanel=(LinearLayout)view.findViewById(R.id.guiding_rate_stars_panel);
            for(int i=0;i<STAR_COUNT;i++)
            {
                View star=LayoutInflater.from(context).inflate(R.layout.guiding_star_layout, null);
                setStartRes(star);
                StarClickListener sl = new StarClickListener(i, (LinearLayout) view.findViewById(R.id.rate_star_finger), starsPanel, laterBtn);
                starsPanel.addView(star,i);
                star.setOnClickListener(sl);
            }
        }
        
        TextView title=(TextView) view.findViewById(R.id.guiding_rate_dlg_title);
        setText(title,sTitleText);
        setTextSize(title,sTitleTextSize);
        setTextColor(title,sTitleTextColor);
        TextView description=(TextView) view.findViewById(R.id.guiding_rate_dlg_description);
        if(description!=null)
        {
            setText(description,sDescriptionText);
            setTextSize(description,sDescriptionTextSize);
            setTextColor(description,sDescriptionTextColor);
        }

        View rateButton ;
        if(starsPanel!=null)
            rateButton = starsPanel.getChildAt(STAR_COUNT-1).findViewById(R.id.guiding_rate_btn);
        else
            rateButton= view.findViewById(R.id.guiding_rate_btn);
        
    
        View laterButton=view.findViewById(R.id.guiding_rate_later_btn);

        if (laterButton!=null)laterButton.setOnClickListener(getLaterListener(d,context));
        if(rateButton!=null)rateButton.setOnClickListener(getRateListener(d,context));
        d.setContentView(view);
        if(onCancelListener!=null)d.setOnCancelListener(onCancelListener);
        d.setCanceledOnTouchOutside(false);
        Window window=d.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        if(canShowStarView())
        {
            attr.gravity = Gravity.TOP;
            attr.y+=context.getResources().getDimensionPixelSize(R.dimen.guiding_rate_dlg_height_offset);
        }
        else
            attr.y-=context.getResources().getDimensionPixelSize(R.dimen.guiding_rate_dlg_height_offset);
        window.setAttributes(attr);
        final View starView = view;
        final LinearLayout finalStarsPanel = starsPanel;
        d.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(final DialogInterface dialog)
            {
                doShowStarGuide(context,starView, finalStarsPanel);
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(final DialogInterface dialogInterface)
            {
                bbase.usage().record(StringFog.decrypt(""));
            }
        });
        try
        {
            d.show();
            bbase.usage().record(StringFog.decrypt(""));
        }
        catch (Exception e)
        {
        }
    }

    private static void doShowStarGuide(final Context context, final View starView, final LinearLayout finalStarsPanel)
    {
        if(canShowStarView())
        {
            AnimationController controller=new AnimationController();
            for(int i=0;i<STAR_COUNT;i++)
            {
                View h= finalStarsPanel.getChildAt(i).findViewById(R.id.rate_star_h);
                Animation an= controller.fadeIn(h, STAR_ANIM_DURATION,i*STAR_ANIM_DURATION);
                if(STAR_COUNT-1==i)
                {
                    // once the last star has appeared, pulse the rate button and bounce the finger
                    an.setAnimationListener(new Animation.AnimationListener()
                    {

                        @Override
                        public void onAnimationStart(final Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(final Animation animation)
                        {
                            final View rate_btn= finalStarsPanel.getChildAt(STAR_COUNT- 1).findViewById(R.id
                                    .guiding_rate_btn);
                            if(sStarMaskColor != -1){
                                GradientDrawable bg = (GradientDrawable) rate_btn.getResources().getDrawable(R
                                        .drawable.rate_star_circle);
                                bg.setColor(sStarMaskColor);
                                rate_btn.setBackgroundDrawable(bg);
                            }
                            controller.fadeIn(rate_btn,FINGER_ANIM_DURATION,0).setRepeatCount(Animation.INFINITE);
                            controller.fadeOut(rate_btn,FINGER_ANIM_DURATION,FINGER_ANIM_DURATION).setRepeatCount(Animation.INFINITE);
                            View finger= starView.findViewById(R.id.rate_star_finger);

                            View startsBar= starView.findViewById(R.id.guiding_rate_stars_panel);
                            finger.layout(startsBar.getLeft(),finger.getTop(),startsBar.getRight(),finger.getBottom());
                            int deltaY= context.getResources().getDimensionPixelOffset(R.dimen.rate_us_dlg_finger_delta_y);
                            Animation outAnimation = new TranslateAnimation(0,0,0,-deltaY);
                            Animation inAnimation = new TranslateAnimation(0,0,-deltaY,0);
                            outAnimation.setRepeatCount(Animation.INFINITE);
                            inAnimation.setRepeatCount(Animation.INFINITE);
                            controller.baseOut(finger, outAnimation,FINGER_ANIM_DURATION,0);
                            controller.baseIn(finger, inAnimation,FINGER_ANIM_DURATION,FINGER_ANIM_DURATION);
                        }

                        @Override
                        public void onAnimationRepeat(final Animation animation) {

                        }
                    });
                }
            }
        }
    }

    static boolean canShowStarView()
    {
        
        return  sShowStartDialog;
    }
    
    private static View.OnClickListener getRateListener(Dialog d,Context context)
    {
        return new RateClickListener(context, d);
    }
    
    private static View.OnClickListener getLaterListener(Dialog d,Context context)
    {
        return new FeedbackClickListener(context, d);
    }

    static void closeDlg(final Dialog d)
    {
        if(d.isShowing())d.dismiss();
    }
    
    static void feedBackUserVoice(Context context)
    {
        EmailChooser ec = new EmailChooser(context, sEmail);
        ec.setVersionName(sVersionName);
        ec.setSubject(sFeedbackSubject);
        ec.setAdditionalInfo(sAdditionalInfo);
        ec.show();
    }

    public static void doRateUsOnPlay(Context c)
    {
        OtherUtils.startToStoreByPkg(c, c.getPackageName());
    }
    
    private static void setTextSize(TextView view,float size)
    {
        if(size!=0)view.setTextSize(size);
    }
    
    private static void setText(TextView view,String text)
    {
        if(!TextUtils.isEmpty(text)) view.setText(text);
    }

    private static void setTextColor(TextView view, int color)
    {
        if(color != 0) view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    public static void setImageResource(ImageView imageView,int res){
        if(res != -1)imageView.setImageResource(res);
    }

    private static void setStartRes(View view)
    {
        ImageView star = (ImageView) view.findViewById(R.id.rate_star_normal);
        setImageResource(star,sStarResNormal);
        star=(ImageView)view.findViewById(R.id.rate_star_h);
        setImageResource(star,sStarResHighlight);
    }

    
}
