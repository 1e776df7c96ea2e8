/*
 * Gives callers the serializer stored in UrtEndpointHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class UrtEndpointOptionsSerializer {
    public final KSerializer serializer() {
        return UrtEndpointHolder.serializer;
    }
}
