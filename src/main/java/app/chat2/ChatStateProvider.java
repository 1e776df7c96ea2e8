/*
 * Factory whose get builds a new ChatFlowState on every call, so callers never share flows.
 */
package app.chat2;

import dagger.internal.Factory;

public final class ChatStateProvider implements Factory {
    public static final ChatStateProvider INSTANCE = new ChatStateProvider();

    @Override
    public final Object get() {
        return new ChatFlowState();
    }
}
