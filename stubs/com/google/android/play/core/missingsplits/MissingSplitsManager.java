// Stand-in for Play Core (com.google.android.play.core.missingsplits.MissingSplitsManager):
// checks that the app's required splits are installed.
package com.google.android.play.core.missingsplits;

public interface MissingSplitsManager {

    boolean disableAppIfMissingRequiredSplits();
}
