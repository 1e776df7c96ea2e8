package app.richtext3;

import lambdas.ComposableBlock;

/**
 * One static block shares FeedbackSubmitButton.instance across all uses.
 */
public abstract class FeedbackSingletons {
    public static final ComposableBlock lambda = new ComposableBlock(1346329254, FeedbackSubmitButton.instance, false);
}
