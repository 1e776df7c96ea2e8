/*
 * Common type for the destination singletons; its only member exposes
 * ConfigSerializerHolder.instance as Companion.
 */
package app.chat;

@Ff.f_2
public interface NavDestination {
    ConfigSerializerHolder Companion = ConfigSerializerHolder.instance;
}
