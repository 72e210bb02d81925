// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name z50): a binder
// interface the SDK's ad view options parcels carry.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface z50 extends IInterface {
}
