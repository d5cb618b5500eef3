package com.valdevan.games.android.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Locale;

/**
 * A text that counts seconds down: "prefix time suffix" while counting, the normal text otherwise. Follows
 * its owner's life cycle (resumes the count, stops it on destroy).
 */
public class CountDownTextView extends AppCompatTextView implements LifecycleObserver {

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private CharSequence mNormalText = "";
    private String mPrefix = "";
    private String mSuffix = "";
    private boolean mCloseKeepCountDown;
    private boolean mCountDownClickable = true;
    private boolean mShowFormatTime;
    private boolean mForceEnableHHMMSS;
    private boolean mEnableDDHHMMSS;
    private String mTimeFormatDDHHMM = "%dd %02d:%02d:%02d";
    private OnCountDownFinishListener mFinishListener;
    private CountDownTimer mTimer;
    private long mEndElapsed;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public void setNormalText(String text) {
        mNormalText = text;
        if (mTimer == null) {
            setText(text);
        }
    }

    public void setCountDownText(String prefix, String suffix) {
        mPrefix = prefix;
        mSuffix = suffix;
    }

    public void setCloseKeepCountDown(boolean keep) {
        mCloseKeepCountDown = keep;
    }

    public void setCountDownClickable(boolean clickable) {
        mCountDownClickable = clickable;
    }

    public void setShowFormatTime(boolean show) {
        mShowFormatTime = show;
    }

    public void setForceEnableHHMMSS(boolean force) {
        mForceEnableHHMMSS = force;
    }

    public void setEnableDDHHMMSS(boolean enable) {
        mEnableDDHHMMSS = enable;
    }

    /** The format of days, hours, minutes and seconds (4 values); a blank one keeps the default. */
    public void setTimeFormatDDHHMM(String format) {
        if (format != null && !format.isEmpty()) {
            mTimeFormatDDHHMM = format;
        }
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        mFinishListener = listener;
    }

    /** Counts the given seconds down. */
    public void startCountDown(long seconds) {
        cancel();
        mEndElapsed = android.os.SystemClock.elapsedRealtime() + seconds * 1000;
        startTimer(seconds * 1000);
    }

    private void startTimer(long millis) {
        setClickable(mCountDownClickable);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                setText(mPrefix + format(left / 1000) + mSuffix);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setClickable(true);
                setText(mNormalText);
                if (mFinishListener != null) {
                    mFinishListener.onFinish();
                }
            }
        }.start();
    }

    String format(long seconds) {
        if (!mShowFormatTime) {
            return String.valueOf(seconds);
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (mEnableDDHHMMSS && days > 0) {
            return String.format(Locale.US, mTimeFormatDDHHMM, days, hours, minutes, secs);
        }
        if (mForceEnableHHMMSS || hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", days * 24 + hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mTimer == null && mEndElapsed > 0) {
            long left = mEndElapsed - android.os.SystemClock.elapsedRealtime();
            if (left > 0) {
                startTimer(left);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        cancel();
        if (!mCloseKeepCountDown) {
            mEndElapsed = 0;
        }
    }
}
