/*
 * Singleton destination printed as "Tasks", equal to any other TasksDestination with a fixed hash,
 * whose serializer() returns the KSerializer from a lazy built with mode PUBLICATION from
 * ConfigProvider(5).
 */
package app.chat;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import app.callbacks.ConfigProvider;
import app.compose2.ComposeUtils;

import kotlinx.serialization.KSerializer;

@Serializable
public final class TasksDestination implements NavDestination {
    public static final Object serializerLazy;
    public static final TasksDestination INSTANCE = new TasksDestination();

    static {
        // Static initialization order puts this after INSTANCE, so serializerLazy is still null
        // while the constructor runs.
        Object lazy = ComposeUtils.createLazyByMode(LazyThreadSafetyMode.PUBLICATION, new ConfigProvider(5));
        serializerLazy = lazy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof TasksDestination ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -946929857;
    }

    @Override
    public final String toString() {
        return "Tasks";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
