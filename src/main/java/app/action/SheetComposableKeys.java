/*
 * Builds one untracked ComposableLambdaImpl during static initialization, wrapping
 * StyleKeyLambda.SHEET_CONTENT under a fixed integer key.
 */
package app.action;

public abstract class SheetComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.SHEET_CONTENT;
        key = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1567533225, false, styleLambda);
    }
}
