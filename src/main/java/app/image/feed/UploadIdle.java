/*
 * Stateless singleton stage that implements GenerationStage directly rather than GenerationState.
 * Equality depends only on type with a constant hashCode, and serializer() returns a serializer
 * held lazily.
 */
package app.image.feed;

import app.compose2.ComposeUtils;
import app.serialization.WithSerializer;
import navigation.deeplink.DefaultProviders;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class UploadIdle implements GenerationStage {
    public static final UploadIdle INSTANCE = new UploadIdle();

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadIdle)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1615444630;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed name is Completed, not the class name, so logs and debug output show this
        // stage as Completed.
        return "Completed";
    }

    /**
     * The lazy holder is created once, when the class initialises, from DefaultProviders(10) in
     * PUBLICATION mode, and is cast to KSerializer on every read.
     */
    public static final Object lazySerializer = ComposeUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(10));

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
