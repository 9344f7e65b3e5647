/*
 * Reply whose data holds a hash_id and a list of Questions, each an id and question text.
 */
package com.ixdebex.pojo.SignUp;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class SecurityQuestionPojo extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static nested, unlike the other replies' inner Data, so it can be created and serialized
     * without an outer instance.
     */
    public static class Data implements Serializable {
        String hash_id;
        List<Questions> questions;

        public String getHash_id() {
            return hash_id;
        }

        public List<Questions> getQuestions() {
            return questions;
        }
    }

    public static class Questions implements Serializable {
        String id;
        String question;

        public Questions() {
        }

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }
    }
}
