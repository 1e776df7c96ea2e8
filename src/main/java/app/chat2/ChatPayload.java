/*
 * Serializable interface whose Companion constant exposes ChatPayloadCompanion.INSTANCE.
 */
package app.chat2;

import app.serialization.WithSerializer;

@WithSerializer
public interface ChatPayload {
    ChatPayloadCompanion Companion = ChatPayloadCompanion.INSTANCE;
}
