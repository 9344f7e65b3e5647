/*
 * Describes a set of input fields: Data holds an other_bank_country string and a list of Params,
 * each Params giving an id, name, hint, a mandatory flag and minimum and maximum character counts.
 * Params is static with getters and setters, while Data is a non-static inner class with getters
 * only.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class RAKV2FieldPojo extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }


    public class Data implements Serializable{

        String other_bank_country;

        /**
         * getParams returns this list itself, and null if it was never assigned.
         */
        List<Params> params;

        public String getOther_bank_country() {
            return other_bank_country;
        }

        public List<Params> getParams() {
            return params;
        }

    }

    public static class Params implements Serializable{

        String id;
        /**
         * The mandatory flag and both character limits are strings, not boolean or int, so they
         * must be parsed before use, and nothing here checks that the minimum does not exceed the
         * maximum.
         */
        String is_mandatory;
        String max_characters;
        String min_characters;
        String name;
        String hint;

        public String getId() {
            return id;
        }

        public String getIs_mandatory() {
            return is_mandatory;
        }

        public String getMax_characters() {
            return max_characters;
        }

        public String getMin_characters() {
            return min_characters;
        }

        public String getName() {
            return name;
        }

        public String getHint(){ return hint; }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_mandatory(String is_mandatory) {
            this.is_mandatory = is_mandatory;
        }

        public void setMax_characters(String max_characters) {
            this.max_characters = max_characters;
        }

        public void setMin_characters(String min_characters) {
            this.min_characters = min_characters;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }
    }

}
