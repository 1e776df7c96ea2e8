/*
 * Returns the single ImageFeedSeedConfigSerializer instance whenever a KSerializer is requested.
 */
package imageargs;

import kotlinx.serialization.KSerializer;

public final class FrameSerializerProvider {
    public final KSerializer serializer() {
        return ImageFeedSeedConfigSerializer.INSTANCE;
    }
}
