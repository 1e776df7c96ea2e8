/*
 * Exposes the serializer held statically by SingleSignOnHolder, returned unchanged.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class UserFollowPromptSerializer {
    public final KSerializer serializer() {
        return SingleSignOnHolder.serializer;
    }
}
