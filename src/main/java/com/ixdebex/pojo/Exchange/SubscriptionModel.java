/*
 * Describes subscription state as three groups of fields prefixed b_, s_ and t_, each with a
 * service amount, a subscribed message and a boolean status, plus subscribed dates for the s_ and
 * t_ groups and a formatted mobile number.
 */
package com.ixdebex.pojo.Exchange;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;

public class SubscriptionModel extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class with getters only, so each instance belongs to an enclosing
     * SubscriptionModel.
     */
    public class Data implements Serializable{

        /**
         * The b_ group has no subscribed date field, unlike the s_ and t_ groups.
         */
        String b_service_amt;
        /**
         * Status flags are primitive booleans, so a group whose status was never assigned reads
         * false.
         */
        boolean b_status;
        String b_subscribed_msg;
        String frmt_mobile_no;
        String s_service_amt;

        String s_subscribed_date;



        String s_subscribed_msg;
        String t_service_amt;
        String t_subscribed_date;
        String t_subscribed_msg;
        boolean s_status;
        boolean t_status;

        public String getB_service_amt() {
            return b_service_amt;
        }

        public String getB_subscribed_msg() {
            return b_subscribed_msg;
        }

        public String getFrmt_mobile_no() {
            return frmt_mobile_no;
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

        public boolean isB_status() {
            return b_status;
        }

        public boolean isS_status() {
            return s_status;
        }

        public boolean isT_status() {
            return t_status;
        }
    }

}
