// Stand-in for Google Mobile Ads (com.google.android.gms.ads.internal): the SDK's accessor for
// its process-wide services, as the library fragment com.google.android.gms.internal.ads.l11
// uses it; the names here are plain ones chosen for it.
package com.google.android.gms.ads.internal;

import android.os.Bundle;

import com.google.android.gms.ads.internal.util.AdPreferences;

public final class AdServices {

    private static final AppState APP_STATE = new AppState();
    private static final Signals SIGNALS = new Signals();

    private AdServices() {
    }

    public static AppState getAppState() {
        return APP_STATE;
    }

    public static Signals getSignals() {
        return SIGNALS;
    }

    public static final class AppState {

        private final AdPreferences preferences = new AdPreferences();

        private AppState() {
        }

        public AdPreferences getPreferences() {
            return preferences;
        }
    }

    public static final class Signals {

        private Signals() {
        }

        /**
         * Signals from an ad response; no ad request is ever made, so they are not kept.
         */
        public void update(Bundle signals) {
        }
    }
}
