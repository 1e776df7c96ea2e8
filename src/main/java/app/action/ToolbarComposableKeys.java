/*
 * Builds one untracked ComposableLambdaImpl during static initialization, wrapping
 * StyleKeyLambda.TOOLBAR_CONTENT under a fixed integer key.
 */
package app.action;

public abstract class ToolbarComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.TOOLBAR_CONTENT;
        key = new androidx.compose.runtime.internal.ComposableLambdaImpl(863093530, false, styleLambda);
    }
}
