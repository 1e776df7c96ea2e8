/*
 * Returns the single ImageWithPromptSerializer instance whenever a KSerializer is requested.
 */
package imageargs;

import kotlinx.serialization.KSerializer;

public final class MeshSerializerProvider {
    public final KSerializer serializer() {
        return ImageWithPromptSerializer.INSTANCE;
    }
}
