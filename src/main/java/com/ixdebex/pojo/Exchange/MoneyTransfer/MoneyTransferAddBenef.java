/*
 * Carries the result of adding a beneficiary: a benef_id, a name and a resend-remaining value, all
 * strings, readable and writable through Data's getters and setters.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

public class MoneyTransferAddBenef extends BasePojo {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class and not Serializable, so it needs an enclosing
     * MoneyTransferAddBenef to exist.
     */
    public class Data {
        String benef_id;
        String name;
        /**
         * The remaining count is a string and must be parsed before any numeric comparison.
         */
        String resend_remaining;

        public String getBenef_id() {
            return benef_id;
        }

        public String getName() {
            return name;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }
    }
}
