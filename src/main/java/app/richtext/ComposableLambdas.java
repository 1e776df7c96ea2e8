/*
 * Defines two shared composable lambdas, each created once with a fixed key and tracking off,
 * wrapping the contextLocal and colorLocal readers from CompositionLocalReader.
 */
package app.richtext;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl primaryLambda = new ComposableLambdaImpl(-1043646241, false, CompositionLocalReader.contextLocal);
    public static final ComposableLambdaImpl secondaryLambda = new ComposableLambdaImpl(1152736550, false, CompositionLocalReader.colorLocal);
}
