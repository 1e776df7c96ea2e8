/*
 * Holds one shared ComposableLambdaImpl around the chat history menu icon composable, built once
 * when the class loads, with a fixed key and tracked set to false.
 */
package app.chat.menu;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChatHistoryMenuHolder {
    public static final ComposableLambdaImpl chatHistoryMenuLambda;

    static {
        ChatHistoryMenuComposable chatHistoryMenuComposable = ChatHistoryMenuComposable.INSTANCE;
        chatHistoryMenuLambda = new ComposableLambdaImpl(522377357, false, chatHistoryMenuComposable);
    }
}
