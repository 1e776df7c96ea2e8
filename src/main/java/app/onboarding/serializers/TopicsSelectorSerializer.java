/*
 * Returns the serializer kept in SettingsListInputHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class TopicsSelectorSerializer {
    public final KSerializer serializer() {
        return SettingsListInputHolder.serializer;
    }
}
