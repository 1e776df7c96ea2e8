/*
 * Returns the serializer held in TopicsHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class SettingsListInputSerializer {
    public final KSerializer serializer() {
        return TopicsHolder.serializer;
    }
}
