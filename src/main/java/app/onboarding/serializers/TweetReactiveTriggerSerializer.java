/*
 * Returns the serializer stored in TweetReactiveHolder's static serializer field.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class TweetReactiveTriggerSerializer {
    public final KSerializer serializer() {
        return TweetReactiveHolder.serializer;
    }
}
