/*
 * Returns the serializer provided by SaveState's companion instead of a stored instance.
 */
package app.ui.profile;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerHolder {

    public final KSerializer serializer() {
        return SaveState.Companion.serializer();
    }
}
