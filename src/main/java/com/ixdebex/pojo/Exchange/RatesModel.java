/*
 * Holds a list of rate quotes, each Data giving an amount, charge and charge VAT, forward and
 * reverse conversion rates, the converted amount with its currency, a country code, a display
 * date, a status and a transfer type, all as strings with getters only.
 */
package com.ixdebex.pojo.Exchange;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class RatesModel extends BasePojo implements Serializable {

    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        String amount;
        String charge;
        String chargeVat;
        /**
         * Both rates are stored as given; nothing here computes the reverse rate from the forward
         * one or the converted amount from amount and rate, so these values can disagree.
         */
        String conversionRate;
        String convertedAmount;
        String convertedAmountCurrency;
        String countryCode;
        String display_date;
        String reverseConversionRate;
        String rmt_status;
        String transferType;

        public String getAmount() {
            return amount;
        }

        public String getCharge() {
            return charge;
        }

        public String getChargeVat() {
            return chargeVat;
        }

        public String getConversionRate() {
            return conversionRate;
        }

        public String getConvertedAmount() {
            return convertedAmount;
        }

        public String getConvertedAmountCurrency() {
            return convertedAmountCurrency;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getDisplay_date() {
            return display_date;
        }

        public String getReverseConversionRate() {
            return reverseConversionRate;
        }

        public String getRmt_status() {
            return rmt_status;
        }

        public String getTransferType() {
            return transferType;
        }
    }
}
