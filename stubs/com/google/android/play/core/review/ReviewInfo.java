// Stands in for com.google.android.play.core.review.ReviewInfo (Play in-app review, served by
// Google Maven only): the token of one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
