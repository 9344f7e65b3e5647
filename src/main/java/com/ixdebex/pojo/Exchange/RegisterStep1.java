/*
 * Returns a hash_id and a t_c_url string inside one Data object, both with getters and setters.
 */
package com.ixdebex.pojo.Exchange;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;

public class RegisterStep1 extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so a Data instance needs an enclosing RegisterStep1 to be created.
     */
    public class Data implements Serializable{

        String hash_id;
        String t_c_url;

        public String getHash_id() {
            return hash_id;
        }

        public String getT_c_url() {
            return t_c_url;
        }

        public void setHash_id(String hash_id) {
            this.hash_id = hash_id;
        }

        public void setT_c_url(String t_c_url) {
            this.t_c_url = t_c_url;
        }
    }

}
