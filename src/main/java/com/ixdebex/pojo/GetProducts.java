/*
 * Serializable product catalogue response: a list of Data entries, each describing one product
 * with text fields and four Amount values. The text fields cover names, provider, operator, codes,
 * region, validity and logo URL, and the amounts cover send, fee and receive with and without tax.
 * Amount is a shared pair of amount and currency strings that GetEstimateModel also reuses. Both
 * nested classes are static, so they need no enclosing instance.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.List;

public class GetProducts extends BasePojo implements Serializable {


    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        String description, displayName, providerName, operatorName, productCode, productType, customerCareNumber, countryCode, validityPeriodIso,region,providerCode,providerLogoURL;
        /**
         * Each of these is null when the source did not supply it, so callers must check before
         * reading the amount or currency.
         */
        Amount receiveAmountExcludingTax, receiveAmount, sendAmount, sendFee;

        public String getCountryCode() {
            return countryCode;
        }

        public String getCustomerCareNumber() {
            return customerCareNumber;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductType() {
            return productType;
        }

        public String getProviderCode() {
            return providerCode;
        }

        public String getProviderLogoURL() {
            return providerLogoURL;
        }

        public String getProviderName() {
            return providerName;
        }

        public Amount getReceiveAmount() {
            return receiveAmount;
        }

        public Amount getReceiveAmountExcludingTax() {
            return receiveAmountExcludingTax;
        }

        public String getRegion() {
            return region;
        }

        public Amount getSendAmount() {
            return sendAmount;
        }

        public Amount getSendFee() {
            return sendFee;
        }

        public String getValidityPeriodIso() {
            return validityPeriodIso;
        }
    }

    /**
     * Keeps the numeric value as a string beside its currency code, so any arithmetic first needs
     * parsing.
     */
    public static class Amount implements Serializable
    {
        String amount, currency;

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
