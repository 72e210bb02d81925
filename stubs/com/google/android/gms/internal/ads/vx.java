// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name vx): the
// service binder interface the SDK's PublisherAdViewOptions parcel carries.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface vx extends IInterface {
}
