/*
 * Response model for the signed-in contact form: Data carries profile, card, employer and exchange
 * fields plus a list of key/value Subject entries. Setters cover only some fields; the address,
 * city, country and exchange fields have getters only, so they are filled only by field access.
 * The Subject list starts empty rather than null.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactUsAfterLogin extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Inner class, so it holds a reference to the enclosing response and is serialized along with
     * it.
     */
    public class Data implements Serializable {
        String email;
        String name;
        String citizen_id;
        String card_num;
        String card_serial_number;
        String emp_id;
        String company;
        String num_code;
        String mobile;
        String exchange_name;
        String exchange_branch;
        /**
         * These four fields begin with capitals unlike the rest; a mapper that matches by field
         * name needs incoming keys in exactly this case.
         */
        String City;
        String Country;
        String Address1;
        String Address2;

        public String getAddress1() {
            return Address1;
        }

        public String getAddress2() {
            return Address2;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getCard_serial_number() {
            return card_serial_number;
        }

        public String getCitizen_id() {
            return citizen_id;
        }

        public String getCity() {
            return City;
        }

        public String getCompany() {
            return company;
        }

        public String getCountry() {
            return Country;
        }

        public String getEmail() {
            return email;
        }

        public String getEmp_id() {
            return emp_id;
        }

        public String getExchange_branch() {
            return exchange_branch;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNum_code() {
            return num_code;
        }


        /**
         * Initialised to an empty ArrayList, so getSubject on a directly constructed Data returns
         * an empty list rather than null.
         */
        List<Subject> subject = new ArrayList<>();

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public void setCitizen_id(String citizen_id) {
            this.citizen_id = citizen_id;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmp_id(String emp_id) {
            this.emp_id = emp_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum_code(String num_code) {
            this.num_code = num_code;
        }

        public List<Subject> getSubject() {
            return subject;
        }
    }

    /**
     * Subject is an inner class of the outer response, not of Data, so each entry references a
     * ContactUsAfterLogin; key and value are mutable through their setters.
     */
    public class Subject implements Serializable {
        String key;
        String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
