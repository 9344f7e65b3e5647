/*
 * Serializable response holder whose Data payload carries a beneficiary id, a formatted mobile
 * number and a remaining-resend count, all as strings with both getters and setters.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class BenefOTP extends BasePojo implements Serializable
{
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance keeps a reference to its enclosing
     * BenefOTP, and serializing it also serializes that outer object.
     */
    public class Data implements Serializable
    {
        String benef_id, frmt_mob_num, resend_remaining;

        public String getBenef_id() {
            return benef_id;
        }

        public String getFrmt_mob_num() {
            return frmt_mob_num;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setFrmt_mob_num(String frmt_mob_num) {
            this.frmt_mob_num = frmt_mob_num;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }
    }
}
