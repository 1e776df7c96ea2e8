/*
 * Hands out the serializer held in UserFacepileHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class InterestPickerSerializer {
    public final KSerializer serializer() {
        return UserFacepileHolder.serializer;
    }
}
