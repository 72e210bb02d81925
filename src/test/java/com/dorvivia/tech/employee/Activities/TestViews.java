package com.dorvivia.tech.employee.Activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.archit.calendardaterangepicker.customviews.CustomDateView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/** Lookups the screen tests share: views found by what they show, and FileProvider's roots. */
final class TestViews {

    private TestViews() {
    }

    /** The first view in the tree, depth first, that matches. */
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View buttonWithText(View root, String label) {
        return find(root, v -> v instanceof Button && label.contentEquals(((Button) v).getText()));
    }

    /** The calendar cell of that day in an open date-range dialog. */
    static View dayView(View root, Calendar calendar) {
        long key = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(calendar.getTime()));
        return find(root, v -> v instanceof CustomDateView && v.getTag() instanceof Long
                && (Long) v.getTag() / 10000 == key && v.getVisibility() == View.VISIBLE);
    }

    /** FileProvider keeps its roots across tests, while each test gets its own storage folder. */
    static void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
