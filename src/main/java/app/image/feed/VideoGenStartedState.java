/*
 * Stateless singleton stage that implements GenerationStage directly. Equality depends only on
 * type with a constant hashCode, toString prints VideoGenStarted, and serializer() returns a
 * serializer held lazily.
 */
package app.image.feed;

import app.compose2.ComposeUtils;
import app.serialization.WithSerializer;
import navigation.deeplink.DefaultProviders;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class VideoGenStartedState implements GenerationStage {
    public static final VideoGenStartedState INSTANCE = new VideoGenStartedState();

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoGenStartedState)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -2045674490;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "VideoGenStarted";
    }

    /**
     * The lazy holder is created once, when the class initialises, from DefaultProviders(12) in
     * PUBLICATION mode. serializer() reads it through getValue and casts the result to
     * KSerializer.
     */
    public static final Object lazySerializer = ComposeUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(12));

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
