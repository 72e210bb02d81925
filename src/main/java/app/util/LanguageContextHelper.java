/*
 * Stores a chosen language code in default shared preferences and applies it to a context's
 * resources. It returns the context that callers should use from then on. Every apply path goes
 * through setLocale, which saves the code first. From N onward it builds a new configuration
 * context; before N it changes the given context's resources in place.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LanguageContextHelper {

    // Get the saved selected language from the Shared Prefs or System default language.
    public static String getSavedLanguage(Context context) {
        // setLocale changes the default locale on both routes, so once a language has been
        // applied, this fallback is that language rather than the device's original one.
        return getSavedLanguageOrDefault(context, Locale.getDefault().getLanguage());
    }

    // Get the saved selected language from the Shared Prefs or default language.
    public static String getSavedLanguageOrDefault(Context context, String defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("Language.Helper.Selected.Language", defaultValue);
    }

    // Apply the saved selected language.
    public static Context applySavedLocale(Context context) {
        String globalLanguage = getSavedLanguage(context);
        // Because setLocale saves again, this rewrites the stored code with the value just read,
        // or stores the system language when nothing was saved.
        return setLocale(context, globalLanguage);
    }

    // Apply the saved selected language or the given default.
    public static Context applyLocale(Context context, String defaultValue) {
        String globalLanguage = getSavedLanguageOrDefault(context, defaultValue);
        return setLocale(context, globalLanguage);
    }

    // Save the selected language in a Shared Preference.
    private static void saveLanguage(Context context, String language) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = pref.edit();
        prefsEditor.putString("Language.Helper.Selected.Language", language);
        // apply writes to disk asynchronously, but reads from these preferences see the new value
        // at once.
        prefsEditor.apply();
    }

    // Change the language code.
    public static Context setLocale(Context context, String language) {
        saveLanguage(context, language);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateConfigurationLocale(context, language);
        } else {
            return updateLegacyLocale(context, language);
        }

    }

    // Change the display language.
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateConfigurationLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration configuration = context.getResources().getConfiguration();

        // LocaleList.setDefault changes the process-wide default, not only this context.
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);

        // Callers must use the returned context to get resources in the new language.
        return context.createConfigurationContext(configuration);
    }

    // Change the locale for build versions below N.
    private static Context updateLegacyLocale(Context context, String lang) {
        // The country defaults to the uppercased code, so fr gives fr_FR. pt maps to BR and zh to
        // CN, while de, es and en give the same result as the default.
        String countryCode = lang.toUpperCase();
        if (lang.equals("de"))
            countryCode = "DE";
        else if (lang.equals("es"))
            countryCode = "ES";
        else if (lang.equals("pt"))
            countryCode = "BR";
        else if (lang.equals("en"))
            countryCode = "EN";
        else if (lang.equals("zh"))
            countryCode = "CN";

        Locale locale = new Locale(lang, countryCode);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // updateConfiguration changes the given context's resources in place, which is why the
        // same context is returned.
        resources.updateConfiguration(configuration,
                resources.getDisplayMetrics());

        return context;
    }

}
