/*
 * Returns the shared TweetTimelineEntrySerializer instance, the same object on every call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class TweetTimelineEntrySerializer2 {
    public final KSerializer serializer() {
        return TweetTimelineEntrySerializer.INSTANCE;
    }
}
