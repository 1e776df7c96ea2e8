/*
 * Returns the serializer stored in CtaStyleHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SingleSignOnInputSerializer {
    public final KSerializer serializer() {
        return SingleSignOnHolder.serializer;
    }
}
