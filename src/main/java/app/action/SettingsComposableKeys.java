/*
 * Builds one untracked ComposableLambdaImpl during static initialization, wrapping
 * StyleKeyLambda.SETTINGS_CONTENT under a fixed integer key.
 */
package app.action;

public abstract class SettingsComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.SETTINGS_CONTENT;
        key = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1886784464, false, styleLambda);
    }
}
