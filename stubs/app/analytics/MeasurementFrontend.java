/*
 * Stands in for the measurement SDK's frontend (play-services-measurement, served on Google's Maven
 * only) as trigger-URI registration uses it: the queue of URIs and the retry state.
 */
package app.analytics;

import java.util.ArrayDeque;
import java.util.Queue;

public final class MeasurementFrontend {
    public final Object service;
    public boolean registeringTrigger;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    private final Queue<TriggerUri> pending = new ArrayDeque<>();

    public MeasurementFrontend(MeasurementService service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
    }

    public Queue<TriggerUri> pendingTriggers() {
        return pending;
    }

    /** Takes the next queued URI; this host has no registration service, so none is sent. */
    public void registerNextTrigger() {
        registeringTrigger = false;
    }
}
