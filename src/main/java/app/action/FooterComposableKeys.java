/*
 * Builds one untracked ComposableLambdaImpl during static initialization, wrapping
 * StyleKeyLambda.FOOTER_CONTENT under a fixed integer key.
 */
package app.action;

public abstract class FooterComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.FOOTER_CONTENT;
        key = new androidx.compose.runtime.internal.ComposableLambdaImpl(-970215222, false, styleLambda);
    }
}
