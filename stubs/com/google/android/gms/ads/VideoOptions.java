// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoOptions): only the default
// options exist (video starts muted, no custom controls, no click to expand); nothing in the app
// builds its own.
package com.google.android.gms.ads;

public final class VideoOptions {

    public boolean getStartMuted() {
        return true;
    }

    public boolean getCustomControlsRequested() {
        return false;
    }

    public boolean getClickToExpandRequested() {
        return false;
    }
}
