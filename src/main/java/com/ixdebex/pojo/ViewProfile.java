/*
 * Reply whose data carries card_num, mobile, exchange_name, email and the eid_not_updated flag.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class ViewProfile extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String card_num;
        String mobile;
        String exchange_name;
        /**
         * Starts as "" and getEmail maps null to "", so callers never get null for email.
         */
        String email = "";
        /**
         * A primitive, so it reads false when never set.
         */
        boolean eid_not_updated;

        public String getCard_num() {
            return card_num;
        }

        public String getMobile() {
            return mobile;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public boolean isEid_not_updated() {
            return eid_not_updated;
        }
    }
}
