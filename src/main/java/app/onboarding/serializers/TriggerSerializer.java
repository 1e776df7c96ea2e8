/*
 * Hands back TriggerHolder's static serializer, the same instance on every call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class TriggerSerializer {
    public final KSerializer serializer() {
        return TriggerHolder.serializer;
    }
}
