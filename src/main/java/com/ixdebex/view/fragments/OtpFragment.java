package com.ixdebex.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import i.d.a.d.a.a.d.a;

/**
 * Passes the "message" extra of the "OTP" broadcast to onOtpReceived while the receiver is
 * registered.
 */
public class OtpFragment extends BaseFragment {

    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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
        i.d.a.d.i.h_2<Void> task = a.a(x()).m();
        task.f(new i.d.a.d.i.e<Void>() {
            @Override
            public void c(Void v) {

            }
        });
        task.d(new i.d.a.d.i.d() {
            @Override
            public void d(Exception e) {

            }
        });
    }

    @Override
    public void T0() {
        // Must stay paired with the registration in Y0; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        x().unregisterReceiver(otpReceiver);
        super.T0();
    }

    @Override
    public void Y0() {
        // Not exported, so other apps cannot deliver "OTP" to this receiver.
        ContextCompat.registerReceiver(x(), otpReceiver, new IntentFilter("OTP"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        super.Y0();
    }


    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        startSmsRetriever();
    }

    /**
     * No-op unless overridden; the value is null when the broadcast lacks the extra.
     */
    public void onOtpReceived(String otp){

    }


}
