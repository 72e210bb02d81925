// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar.SimpleRatingBar): a small local
// replacement built on the framework RatingBar, with the library's own change listener type.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls the listener whenever the rating changes, by the user or in code. */
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        if (listener == null) {
            super.setOnRatingBarChangeListener(null);
        } else {
            super.setOnRatingBarChangeListener(
                    (bar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
        }
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}
