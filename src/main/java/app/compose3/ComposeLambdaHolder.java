/*
 * Holds one shared ComposableLambda that wraps SkippableLambda.INSTANCE.
 */
package app.compose3;

import app.lambda.ComposableLambda;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda skippableLambda = new ComposableLambda(160897243, SkippableLambda.INSTANCE, false);
}
