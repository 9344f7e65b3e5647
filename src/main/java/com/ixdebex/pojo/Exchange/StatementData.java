/*
 * Holds statement details in one Data object: an email, a statement amount string and a list of
 * Periods, each with an integer id, a label and a value.
 */
package com.ixdebex.pojo.Exchange;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class StatementData extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Both Periods and Data are non-static inner classes, so each instance is bound to an
     * enclosing StatementData.
     */
    public class Periods implements Serializable {
        /**
         * id is a primitive int, so a period whose id was never assigned reads 0.
         */
        int id;
        String label;
        String value;
        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }



        public String getValue() {
            return value;
        }
    }

    public class Data implements Serializable{

        String email;
        List<Periods> period;
        String statement_amount;

        public String getEmail() {
            return email;
        }

        public List<Periods> getPeriod() {
            return period;
        }

        public String getStatement_amount() {
            return statement_amount;
        }
    }
}
