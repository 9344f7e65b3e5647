/*
 * Pairs a list of countries, reusing CountryListModel.Data, with a list of Purpose entries, both
 * held inside one Data object.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class PurposeModel extends BasePojo implements Serializable {

    Data data;


    public Data getData() {
        return data;
    }

    public static class Purpose implements Serializable{
           String id;
           String reason;

        public String getId() {
            return id;
        }

        /**
         * The getter is named getPurpose but returns the reason field, so the stored field name
         * and the accessor name differ.
         */
        public String getPurpose() {
            return reason;
        }
    }


    public static class Data implements Serializable {

        List<CountryListModel.Data> country;
        List<Purpose> purpose;

        public List<CountryListModel.Data> getCountry() {
            return country;
        }

        public List<Purpose> getPurpose() {
            return purpose;
        }
    }

}
