/*
 * Password-recovery response whose Data gives a mobile number, card serial number, username, hash
 * and resend limit as read-only strings; neither class is Serializable.
 */
package com.ixdebex.pojo;

public class ForgotPassPojo extends BasePojo
{
    Data data;

    public Data getData() {
        return data;
    }

    public class Data
    {
        String mobile, card_serial_num, username, hash,resend_limit;

        public String getCard_serial_num() {
            return card_serial_num;
        }

        public String getHash() {
            return hash;
        }

        public String getMobile() {
            return mobile;
        }

        public String getResend_limit() {
            return resend_limit;
        }

        public String getUsername() {
            return username;
        }
    }

}
