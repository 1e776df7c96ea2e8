package app.nav.model;

/**
 * Which media the photo picker offers: EmptyRouteState for images, ResetRouteState for any.
 */
public interface RouteState {
}
