/*
 * Returns the shared LastNameChangedSerializer instance for this payload.
 */
package app.ui.profile;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerC {

    public final KSerializer serializer() {
        return LastNameChangedSerializer.INSTANCE;
    }
}
