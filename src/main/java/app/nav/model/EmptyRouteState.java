/*
 * Stateless route state with no fields, shared through INSTANCE.
 */
package app.nav.model;

public final class EmptyRouteState implements RouteState {

    public static final EmptyRouteState INSTANCE = new EmptyRouteState();
}
