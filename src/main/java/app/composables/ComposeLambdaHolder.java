/*
 * Builds two static ComposableLambdaImpl wrappers when the class loads, one per FeedbackContent
 * singleton, each with its own fixed key and tracking turned off.
 */
package app.composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder {

    public static final ComposableLambdaImpl feedbackLambda;

    public static final ComposableLambdaImpl fallbackLambda;

    static {
        FeedbackContent feedbackContent = FeedbackContent.feedbackContent;
        feedbackLambda = new ComposableLambdaImpl(-2033193414, false, feedbackContent);
        FeedbackContent feedbackContent2 = FeedbackContent.feedbackFallback;
        fallbackLambda = new ComposableLambdaImpl(1140231293, false, feedbackContent2);
    }
}
