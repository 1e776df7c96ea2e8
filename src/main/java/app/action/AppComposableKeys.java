package app.action;

/**
 * Builds one ComposableLambdaImpl during static initialization, wrapping
 * ColorKeyLambda.APP_CONTENT under a fixed integer key, untracked.
 */
public abstract class AppComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl key;

    static {
        ColorKeyLambda colorLambda = ColorKeyLambda.APP_CONTENT;
        key = new androidx.compose.runtime.internal.ComposableLambdaImpl(215369627, false, colorLambda);
    }
}
