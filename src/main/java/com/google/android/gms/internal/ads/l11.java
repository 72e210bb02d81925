/*
 * Consumes a map of string values. If a gad_idless entry is present, it is removed and may update
 * the stored idless preference and delete the OfflineUpload.db database. The remaining entries are
 * copied into a Bundle and handed to AdServices signals. Each of these actions is gated by its own
 * tw.c().b(...) check.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import com.google.android.gms.ads.internal.AdServices;
import com.google.android.gms.ads.internal.util.AdPreferences;

public final class l11 implements a11 {
    private final Context a;
    /**
     * Fetched once when the object is created, not on each call.
     */
    private final AdPreferences b = AdServices.getAppState().getPreferences();

    public l11(Context context) {
        this.a = context;
    }

    @Override
    public final void a(Map<String, String> data) {
        if (data.isEmpty()) {
            return;
        }
        String idless = data.get("gad_idless");
        if (idless != null) {
            // parseBoolean yields true only for the text true in any letter case; anything else,
            // such as 1, gives false.
            boolean value = Boolean.parseBoolean(idless);
            // Removed from the caller's map, so it is never copied into the Bundle below.
            data.remove("gad_idless");
            a10<Boolean> idlessFlag = i10.o0;
            if (tw.c().b(idlessFlag).booleanValue()) {
                b.setIdless(value);
                a10<Boolean> deleteDbFlag = i10.E4;
                if (tw.c().b(deleteDbFlag).booleanValue() && value) {
                    // Runs only when both checks pass and the parsed value is true.
                    a.deleteDatabase("OfflineUpload.db");
                }
            }
        }
        Bundle unpackedData = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            unpackedData.putString(entry.getKey(), entry.getValue());
        }
        a10<Boolean> forwardFlag = i10.j0;
        if (tw.c().b(forwardFlag).booleanValue()) {
            AdServices.getSignals().update(unpackedData);
        }
    }

}
