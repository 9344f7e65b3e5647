/*
 * Base for screens that wait for a one-time code sent by SMS. It starts the Play Services SMS
 * Retriever and, while the screen is in the foreground, listens for a broadcast within the app
 * with action "OTP", passing its "message" extra to onOtpReceived for subclasses to handle. The
 * receiver is registered in onResume and unregistered in onPause, so the two always come in pairs.
 * A resend countdown set by a subclass is cancelled on destroy.
 */
package com.ixdebex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class OtpActivity extends BaseActivity {
    /**
     * The screen's resend countdown, if one is running; it is cancelled when the screen is
     * destroyed.
     */
    protected CountDownTimer resendTimer;

    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only the "OTP" action. The message extra can be null if the sender
            // left it out.
            if (intent.getAction().equalsIgnoreCase("OTP")) {
                // Retrieve the SMS message received from the Broadcast.
                String message = intent.getStringExtra("message");
                onOtpReceived(message);
            }
        }
    };

    private void startSmsRetriever() {
        // Starts listening for an incoming verification SMS through Play Services. The outcome is
        // not acted on either way.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Called on the main thread from the receiver. Subclasses override it to read the code from
     * the message.
     */
    public void onOtpReceived(String otp) {
        // Subclasses handle the received OTP
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Starts the retriever in the overload of onCreate that takes a persistent-state bundle.
        // onResume starts it again every time the screen comes back.
        startSmsRetriever();
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown so it cannot keep ticking against a destroyed screen.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Balances the registration made in onResume; unregistering a receiver that is not
        // registered would throw.
        unregisterReceiver(otpReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        startSmsRetriever();
        // Registered as not exported, so only broadcasts from within the app or from the system
        // reach it.
        ContextCompat.registerReceiver(this, otpReceiver, new IntentFilter("OTP"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
    }
}
