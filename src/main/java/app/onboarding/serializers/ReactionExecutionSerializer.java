/*
 * Hands out the serializer stored in ReactionExecutionHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class ReactionExecutionSerializer {
    public final KSerializer serializer() {
        return ReactionExecutionHolder.serializer;
    }
}
