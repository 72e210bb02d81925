// Stand-in for Play Core (com.google.android.play.core.review.ReviewInfo): the token that lets
// ReviewManager launch the review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
