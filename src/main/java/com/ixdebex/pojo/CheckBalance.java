/*
 * Reply combining a balance enquiry and a transaction history under data. Each part carries its
 * own success flag and message beside the reply's status, so one part can report failure while the
 * other carries data. Transactions nest two lists: data holds TransactionData entries, and each
 * holds trn_data, a list of TransactionList rows with amount, color_code, location, trn_type and
 * display_date as text.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.List;

public class CheckBalance extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        BalanceEnquiryData balance_enquiry;
        Transactions transactions;

        public BalanceEnquiryData getBalance_enquiry() {
            return balance_enquiry;
        }

        public Transactions getTransactions() {
            return transactions;
        }
    }

    /**
     * success is a primitive, so it reads false when never set.
     */
    public class BalanceEnquiryData implements Serializable {
        boolean success;
        String balance;
        String message;

        public boolean isSuccess() {
            return success;
        }

        public String getBalance() {
            return balance;
        }

        public String getMessage() {
            return message;
        }
    }

    public class Transactions implements Serializable {
        boolean success;
        String message;
        List<TransactionData> data;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<TransactionData> getData() {
            return data;
        }
    }

    /**
     * One day of card transactions.
     */
    public class TransactionData implements Serializable {
        /**
         * getTrn_data gives null, not an empty list, until the field is set.
         */
        List<TransactionList> trn_data;

        public List<TransactionList> getTrn_data() {
            return trn_data;
        }
    }

    public class TransactionList implements Serializable {
        /**
         * Amounts stay as text; no number parsing happens here.
         */
        String amount;
        String color_code;
        String location;
        String trn_type;
        String display_date;

        public String getAmount() {
            return amount;
        }

        public String getColor_code() {
            return color_code;
        }

        public String getLocation() {
            return location;
        }

        public String getTrn_type() {
            return trn_type;
        }

        public String getDisplay_date() {
            return display_date;
        }
    }
}
