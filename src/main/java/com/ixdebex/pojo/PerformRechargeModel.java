/*
 * Carries a recharge result as a static Data holding a customer care number and a pin number. Both
 * are strings, readable through getters and null when unset.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class PerformRechargeModel extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable{
        String customerCareNumber,pinNumber;

        public String getCustomerCareNumber() {
            return customerCareNumber;
        }

        public String getPinNumber() {
            return pinNumber;
        }
    }
}
