/*
 * Stateless singleton for the connecting case of ConnectionState. Equality depends only on type
 * and hashCode is constant, so every instance acts as one value, and serializer() returns a
 * serializer held lazily.
 */
package app.image.feed;

import app.compose2.ComposeUtils;
import app.richtext.SerializerProvider;
import app.serialization.WithSerializer;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class ConnectingState implements ConnectionState {
    public static final ConnectingState INSTANCE = new ConnectingState();

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectingState)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -870008195;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Connecting";
    }

    /**
     * The lazy holder is created once, when the class initialises, from SerializerProvider(25) in
     * PUBLICATION mode. serializer() reads it through getValue and casts the result to
     * KSerializer.
     */
    public static final Object lazySerializer = ComposeUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(25));

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
