/*
 * Tests MyApplication: Robolectric's running application must register itself as the instance and
 * app context, and attachBaseContext must apply the language saved in default preferences. The
 * default Locale is saved at construction and restored after each test, so a language change
 * cannot leak into later tests.
 */
package com.dorvivia.tech.employee.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private final Locale systemLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(systemLocale);
    }

    @Test
    public void startSetsTheInstanceAndAppContext() {
        // Robolectric creates the application class named in the manifest, so this cast holds.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app.getApplicationContext(), MyApplication.getAppContext());
    }

    @Test
    public void attachBaseContextAppliesTheSavedLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the language is stored before attachBaseContext reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("Language.Helper.Selected.Language", "ar").commit();

        // A fresh instance is attached to the test context so that attachBaseContext can be called
        // directly and checked on its own.
        MyApplication app = new MyApplication();
        app.attachBaseContext(context);

        // The first locale of the resulting resources must be Arabic, the saved "ar".
        assertEquals("ar", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
