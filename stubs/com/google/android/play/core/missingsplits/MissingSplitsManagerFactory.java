// Stand-in for Play Core (com.google.android.play.core.missingsplits.MissingSplitsManagerFactory):
// the app is one whole APK, so no split is ever missing and the app is never disabled.
package com.google.android.play.core.missingsplits;

import android.content.Context;

public final class MissingSplitsManagerFactory {

    private MissingSplitsManagerFactory() {
    }

    public static MissingSplitsManager create(Context context) {
        return () -> false;
    }
}
