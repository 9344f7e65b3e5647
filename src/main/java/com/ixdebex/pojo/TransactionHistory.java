/*
 * Holds a list of transaction rows. Each row is a static Data of amount, type, location, date,
 * time, fee and colour code strings.
 */
package com.ixdebex.pojo;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistory extends BasePojo {

    /**
     * Starts as an empty ArrayList, so getData returns a list until setData or other code stores
     * null. setData keeps the list passed in, not a copy.
     */
    List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements java.io.Serializable {
        /**
         * amount and plain_amount are separate fields, as are date, date_format and time. Nothing
         * here derives one from another, so each must be filled on its own.
         */
        String amount, type, location, date, date_format, trn_type, plain_amount, fee, time, color_code;

        public String getAmount() {
            return amount;
        }

        public String getColor_code() {
            return color_code;
        }

        public String getDate() {
            return date;
        }

        public String getDate_format() {
            return date_format;
        }

        public String getFee() {
            return fee;
        }

        public String getLocation() {
            return location;
        }

        public String getPlain_amount() {
            return plain_amount;
        }

        public String getTime() {
            return time;
        }

        public String getTrn_type() {
            return trn_type;
        }

        public String getType() {
            return type;
        }
    }
}
