/*
 * Reply carrying a balance and a date, both as text, in a Data inner object beside the status, msg
 * and code inherited from BasePojo.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class BalanceEnquiry extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String balance;
        String date;

        public String getBalance() {
            return balance;
        }

        public String getDate() {
            return date;
        }
    }
}
