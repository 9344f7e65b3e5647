/*
 * Holds a registration result: message, user name, mobile, id, hash id and a remaining-resend
 * count kept as a string. Neither class is Serializable.
 */
package com.ixdebex.pojo;

public class RegisterPojo extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * resend_rem is the stored field behind getResend_remaining and setResend_remaining.
         * hash_id and message have getters only, so they change only through direct field access.
         */
        String message, resend_rem, hash_id, mobile,user_name,id;

        public String getHash_id() {
            return hash_id;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getMobile() {
            return mobile;
        }

        public String getResend_remaining() {
            return resend_rem;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_rem = resend_remaining;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

}
