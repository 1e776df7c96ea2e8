/*
 * Stands in for the measurement SDK's session-sync owner (play-services-measurement, served on
 * Google's Maven only): the component a deferred sync runs for.
 */
package app.util2;

public final class SyncOwner {
    public final Object target;

    public SyncOwner(Object target) {
        this.target = target;
    }
}
