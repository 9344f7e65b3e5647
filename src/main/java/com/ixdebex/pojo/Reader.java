/*
 * Carries no state or behaviour; only a public no-argument constructor.
 */
package com.ixdebex.pojo;

public class Reader {

    public Reader() {
    }
}
