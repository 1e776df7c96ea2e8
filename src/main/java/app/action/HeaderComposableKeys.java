/*
 * Builds one untracked ComposableLambdaImpl during static initialization, wrapping
 * ColorKeyLambda.HEADER_CONTENT under a fixed integer key.
 */
package app.action;

public abstract class HeaderComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl key;

    static {
        ColorKeyLambda colorLambda = ColorKeyLambda.HEADER_CONTENT;
        key = new androidx.compose.runtime.internal.ComposableLambdaImpl(-165012119, false, colorLambda);
    }
}
