/*
 * Holds one estimate as strings in an inner Data: send value, customer fee, receive value and
 * currency, plus two markdown texts. Nothing is computed here. Each getter returns its field
 * unchanged, so any arithmetic on the amounts falls to the caller after parsing, and unset fields
 * read as null.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class RangeEstimation extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {

        String SendValue,CustomerFee,ReceiveValue,ReceiveCurrencyIso,DescriptionMarkdown,ReadMoreMarkdown;

        public String getCustomerFee() {
            return CustomerFee;
        }

        public String getDescriptionMarkdown() {
            return DescriptionMarkdown;
        }

        public String getReadMoreMarkdown() {
            return ReadMoreMarkdown;
        }

        public String getReceiveCurrencyIso() {
            return ReceiveCurrencyIso;
        }

        public String getReceiveValue() {
            return ReceiveValue;
        }

        public String getSendValue() {
            return SendValue;
        }
    }
}
