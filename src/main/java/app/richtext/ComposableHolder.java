/*
 * Keeps one composable lambda in a final field so callers can pass it along as a single object.
 */
package app.richtext;

public final class ComposableHolder {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ComposableHolder(androidx.compose.runtime.internal.ComposableLambda composableLambdaImpl) {
        this.content = composableLambdaImpl;
    }
}
