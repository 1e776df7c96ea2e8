/*
 * Hands out the single SettingsSeparatorSerializer instance, unchanged on each call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class ChoiceSelectionSerializer {
    public final KSerializer serializer() {
        return SettingsSeparatorSerializer.INSTANCE;
    }
}
