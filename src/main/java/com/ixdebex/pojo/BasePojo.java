package com.ixdebex.pojo;

import java.io.Serializable;

/**
 * Common part of every server reply: status ("success" or another word), the message to show and
 * an optional code that some screens branch on.
 */
public class BasePojo implements Serializable {

    String status;
    String msg;
    String code;

    public BasePojo() {
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
