package network;

/** Told by AdManager whether an ad filled its frame. */
public interface AdCallback {

    void onAdLoaded();

    void onAdFailed();
}
