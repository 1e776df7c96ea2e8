// Stands in for com.google.android.play.core.review.ReviewManager (Play in-app review, served by
// Google Maven only). As the library's own fake manager does, the request succeeds and the launched
// flow completes at once without showing anything; Play never tells whether a review was left.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
