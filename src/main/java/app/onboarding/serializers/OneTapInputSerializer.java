/*
 * Exposes SingleSignHolder's static serializer field to callers, returned unchanged.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class OneTapInputSerializer {
    public final KSerializer serializer() {
        return OneTapInputHolder.serializer;
    }
}
