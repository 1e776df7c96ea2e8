/*
 * Serializer accessor that always returns the shared StateSerializer instance.
 */
package conversation;

import kotlinx.serialization.KSerializer;

public final class DestinationSerializers {
    public KSerializer serializer() {
        return ConversationState.Companion.serializer();
    }
}
