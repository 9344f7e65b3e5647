/*
 * Wraps one Data object whose only field is a resend-remaining value kept as a string, with a
 * getter and a setter.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

public class MoneyTransferResendOTP extends BasePojo{

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so each Data is bound to an enclosing MoneyTransferResendOTP.
     */
    public class Data {
        String resend_remaining;

        public String getResend_remaining() {
            return resend_remaining;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }
    }
}
