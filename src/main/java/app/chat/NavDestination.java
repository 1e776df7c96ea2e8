/*
 * Common type for the destination singletons; its only member exposes
 * ConfigSerializerHolder.instance as Companion.
 */
package app.chat;

import kotlinx.serialization.Serializable;

@Serializable
public interface NavDestination {
    ConfigSerializerHolder Companion = ConfigSerializerHolder.instance;
}
