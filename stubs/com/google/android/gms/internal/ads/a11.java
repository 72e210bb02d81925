// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name a11): a
// handler of the key/value signals of an ad response.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface a11 {

    void a(Map<String, String> data);
}
