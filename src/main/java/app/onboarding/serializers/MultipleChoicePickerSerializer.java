/*
 * Returns the shared PromptUserFacepileSerializer instance, the same object on every call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class MultipleChoicePickerSerializer {
    public final KSerializer serializer() {
        return PromptUserFacepileSerializer.INSTANCE;
    }
}
