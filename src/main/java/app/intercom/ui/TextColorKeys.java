/*
 * Wraps TextColorContent.CONTENT in a ComposableLambdaImpl with a fixed key and publishes it as
 * textColorKey; SKIP_CONTENT is also wrapped during class initialization.
 */
package app.intercom.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextColorKeys {
    public static final ComposableLambdaImpl textColorKey;

    static {
        TextColorContent lambda = TextColorContent.CONTENT;
        textColorKey = new ComposableLambdaImpl(1518855363, false, lambda);
        TextColorContent skipLambda = TextColorContent.SKIP_CONTENT;
        new ComposableLambdaImpl(83346483, false, skipLambda);
    }
}
