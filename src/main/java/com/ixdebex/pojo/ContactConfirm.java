/*
 * Serializable response holder that exposes a single request_id string through its nested,
 * read-only Data payload.
 */
package com.ixdebex.pojo;

import java.io.Serializable;

public class ContactConfirm extends BasePojo implements Serializable
{
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable
    {
        String request_id;

        public String getRequest_id() {
            return request_id;
        }
    }

}
