/*
 * Builds a locale from a language code, makes it the process default, and copies the base
 * configuration with that locale and its layout direction into a new context.
 */
package com.ixdebex.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources resolve in the chosen language.
 */
public class LocaleHelper {

    public static Context loadLocale(Context base, String language) {
        Locale locale = new Locale(language);
        // This also changes formatting for any code that relies on the default locale.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }
}
