/*
 * Describes a list of input parameters, each Data giving a name, placeholder text, a search key
 * and two flags for whether the input is required and whether it is shown.
 */
package com.ixdebex.pojo.Exchange.MoneyTransfer;

import com.ixdebex.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class BankParamsModel extends BasePojo implements Serializable {

    List<Data> data;

    public List<Data> getData() {
        return data;
    }


    public static class Data implements Serializable {
        String name;
        /**
         * Both flags are primitive booleans, so an entry whose flag was never assigned reads false
         * from isRequired and isShown.
         */
        boolean isRequired;
        boolean isShown;
        String placeholder;
        String searchKey;

        public String getName() {
            return name;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public boolean isRequired() {
            return isRequired;
        }

        public boolean isShown() {
            return isShown;
        }
    }

}
