/*
 * Contract for feedback reasons: each one supplies a string key that names it.
 */
package app.image.feed;

public interface FeedbackReason {
    String key();
}
