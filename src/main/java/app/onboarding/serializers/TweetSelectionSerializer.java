/*
 * Returns TweetSelectionHolder's static serializer field, the same object on every call.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class TweetSelectionSerializer {
    public final KSerializer serializer() {
        return TweetSelectionHolder.serializer;
    }
}
