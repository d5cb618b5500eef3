package com.ss.android.socialbase.downloader.impls;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.logging.Logger2;

public class RetryJobSchedulerService extends JobService {
    @Override
    public void onCreate() {
        super.onCreate();
        DownloadEnvironment.init(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params != null) {
            int downloadId = params.getJobId();
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + downloadId);
            NetworkRetryScheduler.getInstance().retryTaskById(downloadId);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    static void scheduleRetry(DownloadInfo info, long retryDelay, boolean wifiOnly, int networkType) {
        if (info == null || retryDelay <= 0) {
            return;
        }
        Context context = DownloadEnvironment.getContext();
        if (context == null) {
            return;
        }

        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringFog.decrypt(""));
            if (jobScheduler == null) {
                return;
            }

            try {
                jobScheduler.cancel(info.getDownloadId());
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            long minLatency = 1000L;  //重试延迟
            long maxDelay = 0;
            if (networkType != 0 && (wifiOnly && networkType != 2 ? false : true)) {
                minLatency = retryDelay;
                maxDelay = retryDelay + 60 * 1000;
            }
            JobInfo.Builder builder = new JobInfo.Builder(info.getDownloadId(), new ComponentName(context.getPackageName(), RetryJobSchedulerService.class.getName()))
                    .setMinimumLatency(minLatency)
                    .setRequiredNetworkType(wifiOnly ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresCharging(false)
                    .setRequiresDeviceIdle(false);

            if (maxDelay > 0) {
                builder.setOverrideDeadline(maxDelay);
            }
            int result = jobScheduler.schedule(builder.build());
            if (result <= 0) {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + result);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
