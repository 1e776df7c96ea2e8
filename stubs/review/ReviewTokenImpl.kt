// Stands in for Play in-app review's ReviewInfo implementation (Google Maven only): the intent that
// shows the review dialog, or none for a no-op review.
package review

import android.app.PendingIntent
import com.google.android.play.core.review.ReviewInfo

class ReviewTokenImpl(val confirmationIntent: PendingIntent?, val isNoOp: Boolean) : ReviewInfo()
