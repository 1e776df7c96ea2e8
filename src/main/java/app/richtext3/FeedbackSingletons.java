/*
 * Holds one shared ComposableLambdaImpl that wraps the FeedbackSubmitButton singleton under a
 * fixed key.
 */
package app.richtext3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FeedbackSingletons {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1346329254, false, FeedbackSubmitButton.instance);
}
