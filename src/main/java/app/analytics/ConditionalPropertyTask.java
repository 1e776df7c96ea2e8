/*
 * Sends one conditional user property to the measurement service from a Runnable, or logs an error
 * and drops the data when there is no service connection. When clearParams is true, null is sent
 * in place of the stored params. onServiceUsed is reported only after a send.
 */
package app.analytics;

import java.util.Objects;

public final class ConditionalPropertyTask implements Runnable {
    public final RequestInfo requestInfo;
    public final boolean clearParams;
    public final EventRecord params;
    public final ServiceClient dispatcher;

    public ConditionalPropertyTask(ServiceClient dispatcher, RequestInfo requestInfo, boolean clearParams, EventRecord params) {
        this.requestInfo = requestInfo;
        this.clearParams = clearParams;
        this.params = params;
        Objects.requireNonNull(dispatcher);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        ServiceClient dispatcher = this.dispatcher;
        ServiceProxy serviceProxy = dispatcher.service;
        // A null service means no connection; the early return skips both send and onServiceUsed.
        if (serviceProxy == null) {
            Logger2 logger = ((MeasurementContext)dispatcher.context).logger;
            MeasurementContext.checkInitialized(logger);
            logger.error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        RequestInfo requestInfo = this.requestInfo;
        dispatcher.send(serviceProxy, clearParams ? null : params, requestInfo);
        dispatcher.onServiceUsed();
    }
}
