/*
 * Listens for an "OTP" broadcast while the screen is resumed and passes its "message" extra to
 * onOtpReceived, which subclasses override; the receiver is registered in onResume and removed in
 * onPause. After the base setup in onActivityCreated it starts the SMS retriever, and on destroy
 * it cancels resendTimer if a subclass set one.
 */
package com.ixdebex.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class OtpFragment extends BaseFragment {
    /**
     * The screen's resend countdown, if one is running; it is cancelled when the screen is
     * destroyed.
     */
    protected CountDownTimer resendTimer;


    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents whose action is "OTP", in any letter case, are passed on; a missing
            // "message" extra reaches onOtpReceived as null.
            if (intent.getAction().equalsIgnoreCase("OTP")) {
                intent.getExtras();
                String message = intent.getStringExtra("message");
                onOtpReceived(message);
            }
        }
    };

    /**
     * Starts the SMS retriever; success and failure are ignored.
     */
    private void startSmsRetriever() {
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(otpReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // RECEIVER_NOT_EXPORTED stops other apps from delivering broadcasts to this receiver.
        ContextCompat.registerReceiver(getActivity(), otpReceiver, new IntentFilter("OTP"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base class hooks, so subclass setup is already done when retrieval
        // starts.
        startSmsRetriever();
    }

    /**
     * Does nothing by default; subclasses override it to use the received message.
     */
    public void onOtpReceived(String otp){

    }


}
