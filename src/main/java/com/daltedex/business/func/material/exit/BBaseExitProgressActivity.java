package com.daltedex.business.func.material.exit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltedex.business.R;
import com.daltedex.business.base.BBaseActivity;
import com.daltedex.business.bbase;
import com.eldedor.android.mediation.impl.AfterPageBlocker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BBaseExitProgressActivity extends BBaseActivity {

    private long mDownTimes;
    private long mCurrentDownTimes;
    private Disposable mDisposed;
    private AfterPageBlocker mBlocker;

    public static void start(Context context) {
        Intent intent = new Intent(context, BBaseExitProgressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.bbase_activity_exit_progress);
        mDownTimes = bbase.material().exit().getCountDownMillis();

        mCurrentDownTimes = mDownTimes;
        Fragment fragment = bbase.material().exit().getExitFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
        bbase.material().exit().checkAndShowMaterial();
        mBlocker = new AfterPageBlocker(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bbase.material().exit().isEnable()) {
            bbase.material().exit().setCloseListener(null);
            bbase.material().exit().setShowCallback(null);
            bbase.material().exit().destroyShownMaterial();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        downTimes();
    }

    private void downTimes() {
        mDisposed = Observable.interval(100, TimeUnit.MILLISECONDS)
                .take(mCurrentDownTimes, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(time -> mCurrentDownTimes = mDownTimes - time * 100,
                        Throwable::printStackTrace,
                        BBaseExitProgressActivity.this::finish);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDisposed != null) {
            mDisposed.dispose();
            mDisposed = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (mBlocker.isBackable()) {
            super.onBackPressed();
        }
    }
}
