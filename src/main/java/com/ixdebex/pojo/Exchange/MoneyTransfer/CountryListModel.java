/*
 * Holds a list of countries, each Data giving an id, name, country code, icon, currency, a
 * collection text and two flags for bank-transfer and cash-pickup eligibility, all read through
 * getters only.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class CountryListModel extends BasePojo implements Serializable {

    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * This Data type is also the element type of the country list in PurposeModel.Data, so
     * changing its fields changes that response's shape too.
     */
    public static class Data implements Serializable {

        String collection_text;
        String country;
        String countryCode;
        String country_icon;
        String currency;
        /**
         * Both eligibility flags are primitive booleans, so a country whose flag was never
         * assigned reads false.
         */
        boolean eligibleForBankTransfer;
        boolean eligibleForCashPickUp;
        String id;

        public String getCollection_text() {
            return collection_text;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountry_icon() {
            return country_icon;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public boolean isEligibleForBankTransfer() {
            return eligibleForBankTransfer;
        }

        public boolean isEligibleForCashPickUp() {
            return eligibleForCashPickUp;
        }
    }

}
