// Stand-in for Facebook Audience Network (com.facebook.ads.Ad): an ad, as the listeners receive
// it.
package com.facebook.ads;

public interface Ad {
}
