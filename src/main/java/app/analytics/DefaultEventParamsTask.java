/*
 * Pushes default event parameters to the measurement service from a Runnable, and only logs an
 * error when no service is connected. Otherwise a flag from the flag reader picks the path. When
 * the flag is on, the stored EventParameters, or null when useFallback is set, go through the
 * dispatcher's send. When it is off, the Bundle goes straight to the service proxy's
 * setDefaultEventParameters.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class DefaultEventParamsTask implements Runnable {
    public final RequestInfo requestInfo;
    public final boolean useFallback;
    public final EventParameters params;
    public final Bundle bundle;
    public final ServiceClient dispatcher;

    public DefaultEventParamsTask(ServiceClient dispatcher, RequestInfo requestInfo, boolean useFallback, EventParameters params, Bundle bundle) {
        this.requestInfo = requestInfo;
        this.useFallback = useFallback;
        this.params = params;
        this.bundle = bundle;
        Objects.requireNonNull(dispatcher);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        ServiceClient dispatcher = this.dispatcher;
        ServiceProxy serviceProxy = dispatcher.service;
        MeasurementContext measurementContext = (MeasurementContext)dispatcher.context;
        if (serviceProxy == null) {
            Logger2 logger = measurementContext.logger;
            MeasurementContext.checkInitialized(logger);
            logger.error.log("Failed to send default event parameters to service");
        } else {
            FlagReader flagReader = measurementContext.flagReader;
            Flag fix_measurement_fix_clear_dp2 = MeasurementFlags.fix_measurement_fix_clear_dp2;
            // The flag is read anew on each run, with a null first argument.
            boolean builderBool = flagReader.isEnabled(null, fix_measurement_fix_clear_dp2);
            RequestInfo requestInfo = this.requestInfo;
            EventParameters noParams = null;
            if (builderBool) {
                // A true useFallback sends null instead of params, and this branch does not call
                // onServiceUsed.
                dispatcher.send(serviceProxy, !useFallback ? params : noParams, requestInfo);
            } else {
                try {
                    serviceProxy.setDefaultEventParameters(requestInfo, this.bundle);
                    // onServiceUsed is reached only if the remote call returns without throwing.
                    dispatcher.onServiceUsed();
                } catch (RemoteException remoteException) {
                    Logger2 logger = measurementContext.logger;
                    MeasurementContext.checkInitialized(logger);
                    // The RemoteException is logged with the exception as its value and not
                    // rethrown, so the task still ends normally.
                    logger.error.logWithValue(remoteException, "Failed to send default event parameters to service");
                }
            }
        }
    }
}
