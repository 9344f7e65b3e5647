/*
 * Holds a display text and two markdown texts in an inner Data. Each getter returns its
 * capitalised field as is, or null if it is unset.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class ProductDescription extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String DisplayText,DescriptionMarkdown,ReadMoreMarkdown;

        public String getDescriptionMarkdown() {
            return DescriptionMarkdown;
        }

        public String getDisplayText() {
            return DisplayText;
        }

        public String getReadMoreMarkdown() {
            return ReadMoreMarkdown;
        }
    }
}
