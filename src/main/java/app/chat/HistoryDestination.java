/*
 * Singleton destination whose toString is "History"; any two HistoryDestination objects are equal
 * and share one constant hash, and serializer() returns the KSerializer held by a lazy built with
 * mode PUBLICATION from ConfigProvider(3).
 */
package app.chat;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import app.callbacks.ConfigProvider;
import app.compose2.ComposeUtils;

import kotlinx.serialization.KSerializer;

@Serializable
public final class HistoryDestination implements NavDestination {
    public static final Object serializerLazy;
    public static final HistoryDestination INSTANCE = new HistoryDestination();

    static {
        // Assigned only after INSTANCE is constructed, because static initializers run in textual
        // order.
        Object lazy = ComposeUtils.createLazyByMode(LazyThreadSafetyMode.PUBLICATION, new ConfigProvider(3));
        serializerLazy = lazy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HistoryDestination ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1297334267;
    }

    @Override
    public final String toString() {
        return "History";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
