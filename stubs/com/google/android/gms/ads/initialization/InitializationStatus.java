// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization): the status handed
// to OnInitializationCompleteListener. No mediation adapters exist, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
