/*
 * Holds a list of country entries. Each entry has name, code, currency, icon and routing scheme
 * strings, plus bank, cash and cash-pickup settings. Unlike most response types here, Data has a
 * setter for every field, so entries can be built or edited in code as well as read. Data is
 * static and Serializable, so an entry can be passed on alone without the enclosing list.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.List;

public class RAKCountryList extends BasePojo implements Serializable {
    /**
     * Null, not empty, if never set; getData hands out this list itself, so changes to it or to
     * its entries show through this object.
     */
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * name and country_name are separate fields with their own getters and setters, and
         * nothing here keeps them in step.
         */
        String name,country_code_3,country_code,currency_code,country_name,country_icon,routing_scheme;
        /**
         * bank and cash are strings, not booleans, so a caller testing them must compare text.
         */
        String bank,cash,show_cash_pickup_for,show_cash_pickup_loc_link,show_cash_pickup_loc_text;
        /**
         * The only boolean field; it defaults to false until it is filled or
         * setShow_cash_pickup_loc is called.
         */
        boolean show_cash_pickup_loc;

        public String getBank() {
            return bank;
        }

        public String getCash() {
            return cash;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getCountry_code_3() {
            return country_code_3;
        }

        public String getCountry_icon() {
            return country_icon;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getCurrency_code() {
            return currency_code;
        }

        public String getName() {
            return name;
        }

        public String getRouting_scheme() {
            return routing_scheme;
        }

        public String getShow_cash_pickup_for() {
            return show_cash_pickup_for;
        }

        public String getShow_cash_pickup_loc_link() {
            return show_cash_pickup_loc_link;
        }

        public String getShow_cash_pickup_loc_text() {
            return show_cash_pickup_loc_text;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean, so it never returns null.
         */
        public boolean isShow_cash_pickup_loc() {
            return show_cash_pickup_loc;
        }

        /**
         * Each setter stores the value as given with no checks, so null or an empty string is
         * accepted.
         */
        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCountry_code_3(String country_code_3) {
            this.country_code_3 = country_code_3;
        }

        public void setCountry_icon(String country_icon) {
            this.country_icon = country_icon;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public void setCurrency_code(String currency_code) {
            this.currency_code = currency_code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRouting_scheme(String routing_scheme) {
            this.routing_scheme = routing_scheme;
        }

        public void setShow_cash_pickup_for(String show_cash_pickup_for) {
            this.show_cash_pickup_for = show_cash_pickup_for;
        }

        public void setShow_cash_pickup_loc(boolean show_cash_pickup_loc) {
            this.show_cash_pickup_loc = show_cash_pickup_loc;
        }

        public void setShow_cash_pickup_loc_link(String show_cash_pickup_loc_link) {
            this.show_cash_pickup_loc_link = show_cash_pickup_loc_link;
        }

        public void setShow_cash_pickup_loc_text(String show_cash_pickup_loc_text) {
            this.show_cash_pickup_loc_text = show_cash_pickup_loc_text;
        }
    }
}
