/*
 * Hands out the shared VideoGenConfigSerializer instance as a KSerializer and holds no state.
 */
package app.analytics2;

import kotlinx.serialization.KSerializer;

public final class CardDataSerializerHolder {
    public final KSerializer serializer() {
        return VideoGenConfigSerializer.INSTANCE;
    }
}
