/*
 * Returns the serializer stored statically in OneTapInputHolder's serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class ListDataSerializer {
    public final KSerializer serializer() {
        return OneTapInputHolder.serializer;
    }
}
