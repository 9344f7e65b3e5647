/*
 * Wraps one private SharedPreferences file opened in the constructor, offering generic string and
 * flag access by public key names plus typed accessors for username, device token and balance
 * whose keys stay private. Every write goes through a fresh editor and apply(), so the in-memory
 * value changes at once while the disk write happens in the background. Unset strings read as ""
 * through getPreferenceValue and getBalance but as null through getUsername and getDeviceToken.
 */
package com.ixdebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences store for the whole app. Strings and flags are kept under the key names
 * below; each key is only ever written and read with one type.
 */
public class AppPreferences {

    /**
     * Changing this text opens a different, empty file, so every saved value would read as unset.
     */
    private static final String PREFERENCES_NAME = "my_salary_preferences";

    public static final String balanceCheckKey = "balanceCheckKey";
    public static final String transactionCheckKey = "transactionCheckKey";
    /**
     * The stored key text is "reloadBalanceKey", not the field name; values already saved are
     * found only under that text.
     */
    public static final String balanceLoadedKey = "reloadBalanceKey";
    public static final String mobileServiceKey = "mobileServiceKey";
    public static final String rmtServiceKey = "rmtServiceKey";
    public static final String accountStatusKey = "accountStatusKey";
    public static final String serviceRestrictionMobileKey = "serviceRestrictionMobileKey";
    public static final String showKycPopupKey = "showKycPopupKey";
    public static final String nationalityKey = "nationalityKey";
    public static final String countryCodeKey = "countryCodeKey";
    public static final String countrySelectedKey = "countrySelectedKey";
    public static final String currencyCodeKey = "currencyCodeKey";
    public static final String defaultExchangeRateKey = "defaultExchangeRateKey";
    public static final String defaultExchangeRateNameKey = "defaultExchangeRateNameKey";
    public static final String defaultExchangeRateDateKey = "defaultExchangeRateDateKey";
    public static final String defaultExchangeRateBankValueKey = "defaultExchangeRateBankValueKey";
    public static final String defaultExchangeRateCashValueKey = "defaultExchangeRateCashValueKey";

    /**
     * Kept private so callers go through the typed methods below rather than the generic ones.
     */
    private static final String usernameKey = "usernameKey";
    private static final String deviceTokenKey = "deviceTokenKey";
    private static final String balanceKey = "balanceKey";
    private static final String balanceDateKey = "balanceDateKey";

    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        // getSharedPreferences returns one shared instance per name in a process, so separate
        // AppPreferences objects see each other's writes.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null: a key that was never set gives "".
     */
    public String getPreferenceValue(String key) {
        return preferences.getString(key, "");
    }

    /**
     * A null value removes the key.
     */
    public void setPreferenceValue(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * A flag that was never set is false.
     */
    public boolean getFlag(String key) {
        // getBoolean throws ClassCastException if the key holds a string, such as one written
        // through setPreferenceValue.
        return preferences.getBoolean(key, false);
    }

    public void setFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean isBalanceCheck() {
        return getFlag(balanceCheckKey);
    }

    public boolean isTransactionCheck() {
        return getFlag(transactionCheckKey);
    }

    /**
     * Null when no username has been saved.
     */
    public String getUsername() {
        return preferences.getString(usernameKey, null);
    }

    public void setUsername(String username) {
        // Android treats putString with null as a removal, so a null username makes getUsername
        // return null again.
        preferences.edit().putString(usernameKey, username).apply();
    }

    /**
     * Null until the push service has delivered a token.
     */
    public String getDeviceToken() {
        return preferences.getString(deviceTokenKey, null);
    }

    public void setDeviceToken(String deviceToken) {
        preferences.edit().putString(deviceTokenKey, deviceToken).apply();
    }

    public String getBalance() {
        return preferences.getString(balanceKey, "");
    }

    public void setBalance(String balance) {
        preferences.edit().putString(balanceKey, balance).apply();
    }

    public void setBalanceDate(String balanceDate) {
        preferences.edit().putString(balanceDateKey, balanceDate).apply();
    }
}
