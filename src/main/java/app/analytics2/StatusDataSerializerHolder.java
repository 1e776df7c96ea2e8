/*
 * Hands out the shared CustomVideoGenModeSerializer instance as a KSerializer and holds no state.
 */
package app.analytics2;

import kotlinx.serialization.KSerializer;

public final class StatusDataSerializerHolder {
    public final KSerializer serializer() {
        return CustomVideoGenModeSerializer.INSTANCE;
    }
}
