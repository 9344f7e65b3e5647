/*
 * Reply whose data holds a list of Subject key/value pairs beside the inherited status, msg and
 * code.
 */
package com.ixdebex.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Subjects offered by the contact form before login (no customer details yet).
 */
public class ContactUsBeforeLogin extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        /**
         * Starts as an empty list, so a Data built with no subjects gives an empty list, not null.
         */
        List<Subject> subject = new ArrayList<>();

        public List<Subject> getSubject() {
            return subject;
        }
    }

    public class Subject implements Serializable {
        String key;
        String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
