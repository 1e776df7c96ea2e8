/*
 * Stateless singleton for the connected case of ConnectionState. Equality depends only on type and
 * hashCode is constant, so every instance acts as one value, and serializer() hands out a
 * serializer that is built lazily.
 */
package app.image.feed;

import app.compose2.ComposeUtils;
import app.richtext.SerializerProvider;
import app.serialization.WithSerializer;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class ConnectedState implements ConnectionState {
    public static final ConnectedState INSTANCE = new ConnectedState();

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectedState)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1911597732;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Connected";
    }

    /**
     * The lazy holder is created once, when the class initialises, from SerializerProvider(24) in
     * PUBLICATION mode. serializer() reads it through getValue and casts the result to
     * KSerializer.
     */
    public static final Object lazySerializer = ComposeUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24));

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
