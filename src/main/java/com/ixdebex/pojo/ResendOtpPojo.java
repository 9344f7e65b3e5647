/*
 * Holds only a resend_remaining count.
 */
package com.ixdebex.pojo;

public class ResendOtpPojo extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        int resend_remaining;

        /**
         * Boxes the int, so it never returns null; an unset count reads 0.
         */
        public Integer getResend_remaining() {
            return resend_remaining;
        }
    }
}
