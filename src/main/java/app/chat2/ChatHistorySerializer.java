/*
 * serializer() always returns the shared ErrorItemSerializer.INSTANCE.
 */
package app.chat2;

import kotlinx.serialization.KSerializer;

public final class ChatHistorySerializer {
    public final KSerializer serializer() {
        return ErrorItemSerializer.INSTANCE;
    }
}
