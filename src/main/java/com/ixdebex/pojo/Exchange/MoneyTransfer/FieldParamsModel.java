package com.ixdebex.pojo.Exchange.MoneyTransfer;

import java.io.Serializable;

/**
 * One name/value pair of a bank's extra fields, sent with a new beneficiary.
 */
public class FieldParamsModel implements Serializable {

    String key;
    String value;

    public FieldParamsModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
