/*
 * Serializable response holding a list of country entries, each with two codes, a currency, a
 * dialing code, a name, a flag string and a popularity flag, all readable only through getters.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.List;

public class CountryPojo extends BasePojo implements Serializable {

    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data implements Serializable
    {
        String code, code3, currency, isdCode, name, flag;
        /**
         * A primitive boolean, so isPopular returns false whenever the value was never set.
         */
        boolean isPopular;

        public String getCode() {
            return code;
        }

        public String getCode3() {
            return code3;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFlag() {
            return flag;
        }

        public String getIsdCode() {
            return isdCode;
        }

        public String getName() {
            return name;
        }

        public boolean isPopular() {
            return isPopular;
        }
    }

}
