/*
 * Stateless reset route state with no fields, shared through INSTANCE.
 */
package app.nav.model;

public final class ResetRouteState implements RouteState {

    public static final ResetRouteState INSTANCE = new ResetRouteState();
}
