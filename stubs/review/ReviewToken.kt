// The review flow's token: the Play review stand-in's ReviewInfo (com/google/android/play/core/review).
package review

typealias ReviewToken = com.google.android.play.core.review.ReviewInfo
