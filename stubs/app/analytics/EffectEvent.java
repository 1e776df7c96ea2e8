/*
 * Stands in for the measurement SDK's worker (play-services-measurement, served on Google's Maven
 * only) as its install-referrer check posts to it.
 */
package app.analytics;

public final class EffectEvent {
    private final ServiceHelper worker = new ServiceHelper();

    public void post(Runnable runnable) {
        worker.post(runnable);
    }
}
