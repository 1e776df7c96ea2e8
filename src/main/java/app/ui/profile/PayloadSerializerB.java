/*
 * Returns the shared FirstNameChangedSerializer instance for this payload.
 */
package app.ui.profile;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerB {

    public final KSerializer serializer() {
        return FirstNameChangedSerializer.INSTANCE;
    }
}
