/*
 * Builds one untracked ComposableLambdaImpl during static initialization, wrapping
 * ColorKeyLambda.DIALOG_CONTENT under a fixed integer key.
 */
package app.action;

public abstract class DialogComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl key;

    static {
        ColorKeyLambda colorLambda = ColorKeyLambda.DIALOG_CONTENT;
        key = new androidx.compose.runtime.internal.ComposableLambdaImpl(-940457682, false, colorLambda);
    }
}
