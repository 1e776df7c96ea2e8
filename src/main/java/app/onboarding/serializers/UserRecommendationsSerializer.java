/*
 * Returns the serializer kept in UserRecommendationsHolder's static serializer field, unchanged.
 */
package app.onboarding.serializers;

import kotlinx.serialization.KSerializer;

public final class UserRecommendationsSerializer {
    public final KSerializer serializer() {
        return UserRecommendationsHolder.serializer;
    }
}
