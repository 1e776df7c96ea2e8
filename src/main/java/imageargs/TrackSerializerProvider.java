/*
 * Returns the single PostIdSerializer instance whenever a KSerializer is requested.
 */
package imageargs;

import kotlinx.serialization.KSerializer;

public final class TrackSerializerProvider {
    public final KSerializer serializer() {
        return PostIdSerializer.INSTANCE;
    }
}
