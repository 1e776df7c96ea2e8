package app.composables;

import lambdas.KeyedLambda;

public abstract class ComposeLambdaHolder {

    public static final KeyedLambda feedbackLambda;

    public static final KeyedLambda fallbackLambda;

    static {
        FeedbackContent feedbackContent = FeedbackContent.feedbackContent;
        feedbackLambda = new KeyedLambda(-2033193414, feedbackContent, false);
        FeedbackContent feedbackContent2 = FeedbackContent.feedbackFallback;
        fallbackLambda = new KeyedLambda(1140231293, feedbackContent2, false);
    }
}
