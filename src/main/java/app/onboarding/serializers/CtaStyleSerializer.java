/*
 * Returns the shared serializer held in CtaHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class CtaStyleSerializer {
    public final KSerializer serializer() {
        return CtaHolder.serializer;
    }
}
