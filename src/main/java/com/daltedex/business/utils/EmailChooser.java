package com.daltedex.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/** Lets the user pick a mail app to send feedback to the given address, with the app and device filled in. */
public class EmailChooser {
    private final Context mContext;
    private final String mEmail;
    private String mVersionName;
    private String mSubject;
    private String mAdditionalInfo;

    public EmailChooser(Context context, String email) {
        mContext = context;
        mEmail = email;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setAdditionalInfo(String additionalInfo) {
        mAdditionalInfo = additionalInfo;
    }

    public void show() {
        StringBuilder body = new StringBuilder("\n\n");
        body.append("App version: ").append(mVersionName == null ? "" : mVersionName).append('\n');
        body.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append('\n');
        if (mAdditionalInfo != null) {
            body.append(mAdditionalInfo).append('\n');
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (mEmail == null ? "" : mEmail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, mSubject == null ? "" : mSubject);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(intent, mSubject == null ? "" : mSubject);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(chooser);
    }
}
