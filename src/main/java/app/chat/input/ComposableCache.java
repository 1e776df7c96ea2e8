/*
 * Holds a single composable lambda, built once around AttachmentsAnimation.INSTANCE under a fixed
 * key.
 */
package app.chat.input;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    public static final ComposableLambdaImpl attachmentsAnimation = new ComposableLambdaImpl(-2078091220, false, AttachmentsAnimation.INSTANCE);
}
