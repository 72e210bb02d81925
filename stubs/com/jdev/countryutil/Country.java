// Stand-in for the country picker library (com.jdev.countryutil.Country): a small local
// replacement. Names come from java.util.Locale, dial codes from libphonenumber, and one framework
// drawable (android.R.drawable.ic_menu_mapmode) serves as every flag.
package com.jdev.countryutil;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class Country {

    private final String isoCode;
    private final int dialCode;

    private Country(String isoCode, int dialCode) {
        this.isoCode = isoCode;
        this.dialCode = dialCode;
    }

    /** The country for a two-letter ISO code, or null when it has no dial code. */
    static Country forIsoCode(String isoCode) {
        String region = isoCode.toUpperCase(Locale.ROOT);
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        if (!phoneNumbers.getSupportedRegions().contains(region)) {
            return null;
        }
        return new Country(region, phoneNumbers.getCountryCodeForRegion(region));
    }

    /**
     * The country of the SIM, else of the mobile network, else of the default locale; null when
     * none of them names one.
     */
    public static Country getCountryFromSIM(Context context) {
        String iso = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            iso = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return TextUtils.isEmpty(iso) ? null : forIsoCode(iso);
    }

    public String getName() {
        return new Locale("", isoCode).getDisplayCountry();
    }

    /** The dial code with a leading plus, e.g. "+44". */
    public String getDialCode() {
        return "+" + dialCode;
    }

    /** A drawable resource id; the same placeholder for every country. */
    public int getFlag() {
        return android.R.drawable.ic_menu_mapmode;
    }
}
