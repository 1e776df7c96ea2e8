/*
 * Shared composable wrappers: emptyComposable wraps the kind 2 body, which draws the media library
 * title, and mediaLibraryComposable wraps the kind 1 body, which draws nothing.
 */
package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MediaLibraryLambdaHolder {
    public static final ComposableLambdaImpl emptyComposable = new ComposableLambdaImpl(2070159406, false, ComposableLambdaFactory.mediaLibraryContent);
    public static final ComposableLambdaImpl mediaLibraryComposable = new ComposableLambdaImpl(-251642512, false, ComposableLambdaFactory.emptyContent);
}
