/*
 * Returns the serializer held in UrlSerializerHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class UrlSerializer {
    public final KSerializer serializer() {
        return UrlSerializerHolder.serializer;
    }
}
