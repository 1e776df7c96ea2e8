/*
 * Returns the shared ConversationSerializer instance each time serializer is called.
 */
package app.imagefeed2;

import kotlinx.serialization.KSerializer;

public final class ImageFeedSerializerProvider {
    public final KSerializer serializer() {
        return ConversationSerializer.INSTANCE;
    }
}
