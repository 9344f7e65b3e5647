package com.ixdebex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that the SMS Retriever hands to this app, takes the 6-digit code out of it and
 * passes the bare code on as an "OTP" broadcast with the extra "message": to this app's receivers
 * and to those registered with LocalBroadcastManager. A timeout or an SMS without a code sends
 * nothing.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) {
            return;
        }
        Matcher matcher = OTP_PATTERN.matcher(message);
        if (matcher.find()) {
            Intent otpIntent = new Intent("OTP")
                    .setPackage(context.getPackageName())
                    .putExtra("message", matcher.group());
            context.sendBroadcast(otpIntent);
            LocalBroadcastManager.getInstance(context).sendBroadcast(otpIntent);
        }
    }
}
