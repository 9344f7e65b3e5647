/*
 * Describes a search result: Data carries a has_more_records value, an other_bank_country string,
 * integer length limits, a rule string, a list of Fields and a list of string-to-string maps in
 * data_field. Fields pairs an id with a name, and DataFields offers named getters for six bank and
 * branch strings. All three nested classes are non-static, so each needs an enclosing
 * RAKV2SearchPojo.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RAKV2SearchPojo extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable{

        /**
         * has_more_records is a string, not a boolean, so any true or false reading of it is left
         * to the caller.
         */
        String has_more_records;
        String other_bank_country;
        /**
         * The lengths are primitive ints, so an unset limit reads 0, unlike RAKV2FieldPojo.Params,
         * which keeps its limits as strings.
         */
        int max_length;
        int min_length;
        String rule;

        List<Fields> fields;
        /**
         * Each row is a HashMap, so its keys are not fixed by this type and a missing key reads
         * null from get.
         */
        List<HashMap<String,String>> data_field;

        public List<HashMap<String,String>> getData_field() {
            return data_field;
        }

        public List<RAKV2SearchPojo.Fields> getFields() {
            return fields;
        }

        public String getHas_more_records() {
            return has_more_records;
        }

        public int getMax_length() {
            return max_length;
        }

        public int getMin_length() {
            return min_length;
        }

        public String getOther_bank_country() {
            return other_bank_country;
        }

        public String getRule() {
            return rule;
        }

        public void setMax_length(int max_length) {
            this.max_length = max_length;
        }

        public void setMin_length(int min_length) {
            this.min_length = min_length;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

    public class Fields implements Serializable{

        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * DataFields declares fixed string fields, while Data keeps its rows as maps, so the type does
     * not match map keys against these field names.
     */
    public class DataFields implements Serializable{

        String other_bank_name;

        String other_branch_addr_1;
        String other_branch_addr_2;
        String other_branch_name;
        String identifier_code1;
        String identifier_code2;

        public String getIdentifier_code1() {
            return identifier_code1;
        }

        public String getIdentifier_code2() {
            return identifier_code2;
        }

        public String getOther_bank_name() {
            return other_bank_name;
        }

        public String getOther_branch_addr_1() {
            return other_branch_addr_1;
        }

        public String getOther_branch_addr_2() {
            return other_branch_addr_2;
        }

        public String getOther_branch_name() {
            return other_branch_name;
        }
    }

}
