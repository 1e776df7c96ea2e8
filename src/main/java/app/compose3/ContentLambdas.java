/*
 * Holds a ComposableLambda that wraps SkippableContent. On class load it also wraps
 * bottomBarContent in a second ComposableLambda whose reference is not stored.
 */
package app.compose3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {
    public static final ComposableLambdaImpl skippableLambda = new ComposableLambdaImpl(-1491210558, false, SkippableContent.INSTANCE);

    static {
        SwitchLambda bottomBarContent = SwitchLambda.bottomBarContent;
        new ComposableLambdaImpl(-452643694, false, bottomBarContent);
    }
}
