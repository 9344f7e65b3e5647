/*
 * Holds two parallel sets of fields, prefixed t_ and s_, each with a status flag, subscribed date,
 * message and service amount. Alongside them sit a formatted and a plain mobile number. Data is an
 * inner class, so Java serialization writes the enclosing SMSService as well. Only the two mobile
 * numbers have setters; the rest are read-only.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class SMSService extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        /**
         * Both flags default to false, so an unset status cannot be told apart from a false one.
         */
        boolean t_status,s_status;
        String t_subscribed_date,s_subscribed_date,frmt_mobile_no,mobile_no,s_subscribed_msg,t_subscribed_msg;
        /**
         * The service amounts are strings; callers must parse them before doing any sums.
         */
        String s_service_amt,t_service_amt;

        public String getFrmt_mobile_no() {
            return frmt_mobile_no;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getS_service_amt() {
            return s_service_amt;
        }

        public String getS_subscribed_date() {
            return s_subscribed_date;
        }

        public String getS_subscribed_msg() {
            return s_subscribed_msg;
        }

        public String getT_service_amt() {
            return t_service_amt;
        }

        public String getT_subscribed_date() {
            return t_subscribed_date;
        }

        public String getT_subscribed_msg() {
            return t_subscribed_msg;
        }

        public boolean isS_status() {
            return s_status;
        }

        public boolean isT_status() {
            return t_status;
        }

        public void setFrmt_mobile_no(String frmt_mobile_no) {
            this.frmt_mobile_no = frmt_mobile_no;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }
    }
}
