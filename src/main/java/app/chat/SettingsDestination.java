/*
 * Singleton destination printed as "Settings": every SettingsDestination equals every other and
 * hashes to one constant, and serializer() reads a KSerializer from a lazy built with mode
 * PUBLICATION from ConfigProvider(4).
 */
package app.chat;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import app.callbacks.ConfigProvider;
import app.compose2.ComposeUtils;

import kotlinx.serialization.KSerializer;

@Serializable
public final class SettingsDestination implements NavDestination {
    public static final Object serializerLazy;
    public static final SettingsDestination INSTANCE = new SettingsDestination();

    static {
        // serializer() casts this lazy's value to KSerializer, so ConfigProvider(4) must yield one
        // or the cast fails on first use.
        Object lazy = ComposeUtils.createLazyByMode(LazyThreadSafetyMode.PUBLICATION, new ConfigProvider(4));
        serializerLazy = lazy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SettingsDestination ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1201786578;
    }

    @Override
    public final String toString() {
        return "Settings";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
