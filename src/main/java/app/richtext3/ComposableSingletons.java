/*
 * Holds one shared ComposableLambdaImpl built once from the theme content lambda, with a fixed key
 * and tracking turned off.
 */
package app.richtext3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(
            1007076393, false, ThemeContentLambdaKt.getThemeContentLambda());
}
