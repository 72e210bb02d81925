// Stand-in for the country picker library (com.jdev.countryutil.CountryUtil): a small local
// replacement that opens CountryPickerActivity for request code 1203. The pick comes back as
// RESULT_OK with extras KEY_COUNTRY_FLAG (int), KEY_COUNTRY_NAME and KEY_COUNTRY_ISD_CODE.
package com.jdev.countryutil;

import android.app.Activity;
import android.content.Intent;

public class CountryUtil {

    private static final int REQUEST_CODE = 1203;

    private final Activity activity;
    private String title;

    public CountryUtil(Activity activity) {
        this.activity = activity;
    }

    public CountryUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public void build() {
        Intent intent = new Intent(activity, CountryPickerActivity.class)
                .putExtra(CountryPickerActivity.EXTRA_TITLE, title);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
