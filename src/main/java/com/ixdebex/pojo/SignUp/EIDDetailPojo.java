/*
 * Reply whose data groups emirates_id, dob, emirates_expiry, first_name, last_name and nationality
 * as plain strings; nothing is parsed or checked here.
 */
package com.ixdebex.pojo.SignUp;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;

public class EIDDetailPojo extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * An inner class: each Data holds its enclosing EIDDetailPojo, which is serialized along with
     * it.
     */
    public class Data implements Serializable {
        String emirates_id;
        String dob;
        String emirates_expiry;
        String first_name;
        String last_name;
        String nationality;

        public String getEmirates_id() {
            return emirates_id;
        }

        public String getDob() {
            return dob;
        }

        public String getEmirates_expiry() {
            return emirates_expiry;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getNationality() {
            return nationality;
        }
    }
}
