/*
 * Holds a list of branch records, each a Data entry of ten string fields covering two address
 * lines, city, country, zip code, corporate id and name, email, fax and phone, all read through
 * getters only. getData returns the stored list itself rather than a copy, so it is null when
 * nothing was assigned and any change a caller makes to it changes this object.
 */
package com.ixdebex.pojo.Exchange;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class ExchangeBranch extends BasePojo implements Serializable {

    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Data is an inner, non-static class, so every instance is tied to an enclosing ExchangeBranch
     * and cannot be built on its own; serializing a Data also writes that enclosing object.
     */
    public class Data implements Serializable {

        String Address1;
        String Address2;
        String City;
        String CorporateId;
        String CorporateName;
        String Country;
        String EmailId;
        String Fax;
        String Phone;
        String ZipCode;

        public String getAddress1() {
            return Address1;
        }

        public String getAddress2() {
            return Address2;
        }

        public String getCity() {
            return City;
        }

        public String getCorporateId() {
            return CorporateId;
        }

        public String getCorporateName() {
            return CorporateName;
        }

        public String getCountry() {
            return Country;
        }

        public String getEmailId() {
            return EmailId;
        }

        public String getFax() {
            return Fax;
        }

        public String getPhone() {
            return Phone;
        }

        public String getZipCode() {
            return ZipCode;
        }
    }

}
