// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): the error an ad load
// reports. Every load in the stand-in ends with a no-fill LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
