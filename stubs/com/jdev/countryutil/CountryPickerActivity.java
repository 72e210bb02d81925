// Stand-in for the country picker library's picker screen (com.jdev.countryutil): a small local
// replacement listing every country (name and dial code). A tap finishes with RESULT_OK and the
// extras KEY_COUNTRY_FLAG (int), KEY_COUNTRY_NAME and KEY_COUNTRY_ISD_CODE; back returns
// RESULT_CANCELED with no data.
package com.jdev.countryutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPickerActivity extends Activity {

    static final String EXTRA_TITLE = "country_picker_title";

    private static final String KEY_COUNTRY_FLAG = "KEY_COUNTRY_FLAG";
    private static final String KEY_COUNTRY_NAME = "KEY_COUNTRY_NAME";
    private static final String KEY_COUNTRY_ISD_CODE = "KEY_COUNTRY_ISD_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<Country> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            Country country = Country.forIsoCode(iso);
            if (country != null) {
                countries.add(country);
            }
        }
        Collator collator = Collator.getInstance();
        countries.sort(Comparator.comparing(Country::getName, collator));

        List<String> labels = new ArrayList<>();
        for (Country country : countries) {
            labels.add(country.getName() + "  (" + country.getDialCode() + ")");
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(this);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad);
            root.addView(titleView);
        }

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country country = countries.get(position);
            setResult(RESULT_OK, new Intent()
                    .putExtra(KEY_COUNTRY_FLAG, country.getFlag())
                    .putExtra(KEY_COUNTRY_NAME, country.getName())
                    .putExtra(KEY_COUNTRY_ISD_CODE, country.getDialCode()));
            finish();
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }
}
