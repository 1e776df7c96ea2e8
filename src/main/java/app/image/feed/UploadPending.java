/*
 * Stateless singleton that implements GenerationState, and through it GenerationStage. Equality
 * depends only on type with a constant hashCode, and serializer() returns a serializer held
 * lazily.
 */
package app.image.feed;

import app.compose2.ComposeUtils;
import app.serialization.WithSerializer;
import navigation.deeplink.DefaultProviders;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class UploadPending implements GenerationState {
    public static final UploadPending INSTANCE = new UploadPending();

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadPending)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -340167725;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed name is Error, not the class name, so logs show this state as Error.
        return "Error";
    }

    /**
     * The lazy holder is created once, when the class initialises, from DefaultProviders(11) in
     * PUBLICATION mode, and is cast to KSerializer on every read.
     */
    public static final Object lazySerializer = ComposeUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(11));

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
