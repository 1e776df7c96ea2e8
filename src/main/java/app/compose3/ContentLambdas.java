/*
 * Holds a ComposableLambda that wraps SkippableContent. On class load it also wraps
 * bottomBarContent in a second ComposableLambda whose reference is not stored.
 */
package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ContentLambdas {
    public static final ComposableLambda skippableLambda = new ComposableLambda(-1491210558, SkippableContent.INSTANCE, false);

    static {
        SwitchLambda bottomBarContent = SwitchLambda.bottomBarContent;
        new ComposableLambda(-452643694, bottomBarContent, false);
    }
}
