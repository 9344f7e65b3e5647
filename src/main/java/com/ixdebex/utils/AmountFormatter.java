package com.ixdebex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display form of an amount sent by the server as text: two decimals, e.g. "10" gives "10.00" and
 * "7.125" gives "7.13". Text that is not a number is shown as it is.
 */
public class AmountFormatter {

    public static String formatAmount(String amount) {
        if (amount == null) {
            return null;
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
