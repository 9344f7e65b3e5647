/*
 * Reply whose data carries two strings, hash_id and tc_link, beside the inherited status, msg and
 * code.
 */
package com.ixdebex.pojo.SignUp;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;

public class GetHashPojo extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String hash_id;
        String tc_link;

        public String getHash_id() {
            return hash_id;
        }

        public String getTc_link() {
            return tc_link;
        }
    }
}
