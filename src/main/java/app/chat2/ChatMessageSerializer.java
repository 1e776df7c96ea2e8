/*
 * serializer() always returns the shared CardAttachmentIdSerializer.INSTANCE.
 */
package app.chat2;

import kotlinx.serialization.KSerializer;

public final class ChatMessageSerializer {
    public final KSerializer serializer() {
        return CardAttachmentIdSerializer.INSTANCE;
    }
}
