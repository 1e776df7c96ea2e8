/*
 * Holds one shared ComposableLambda that wraps SkippableLambda.INSTANCE.
 */
package app.compose3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl skippableLambda = new ComposableLambdaImpl(160897243, false, SkippableLambda.INSTANCE);
}
