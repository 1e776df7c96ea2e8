/*
 * Returns the shared BirthDateChangedSerializer instance for this payload.
 */
package app.ui.profile;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerA {

    public final KSerializer serializer() {
        return BirthDateChangedSerializer.INSTANCE;
    }
}
