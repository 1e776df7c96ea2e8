/*
 * Stateless singleton for the disconnected case of ConnectionState. Equality depends only on type
 * and hashCode is constant, so every instance acts as one value, and serializer() returns a
 * serializer held lazily.
 */
package app.image.feed;

import app.compose2.ComposeUtils;
import app.serialization.WithSerializer;
import navigation.deeplink.DefaultProviders;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class DisconnectedState implements ConnectionState {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof DisconnectedState)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1863709504;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Disconnected";
    }

    /**
     * The lazy holder is created once, when the class initialises, from DefaultProviders(14) in
     * PUBLICATION mode. serializer() reads it through getValue and casts the result to
     * KSerializer.
     */
    public static final Object lazySerializer = ComposeUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(14));

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
