/*
 * Holds composableCache, a ComposableLambda wrapping ChatScaffoldContent that is built once when
 * the class loads and shared by every reader.
 */
package app.chat2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ChatComposables {
    public static final ComposableLambda composableCache;

    static {
        ChatScaffoldContent chatScaffoldContent = ChatScaffoldContent.INSTANCE;
        composableCache = new ComposableLambda(1632832301, chatScaffoldContent, false);
        SharedTransitionPreviewLambda sharedTransitionPreviewLambda = SharedTransitionPreviewLambda.INSTANCE;
        new ComposableLambda(-100099673, sharedTransitionPreviewLambda, false);
    }
}
