/*
 * Stands in for the measurement SDK's service client (play-services-measurement, served on
 * Google's Maven only): the bound measurement service, if any, and what is sent to it.
 */
package app.analytics;

import android.os.RemoteException;

public final class ServiceClient {
    public ServiceProxy service;
    public final Object context;

    public ServiceClient(MeasurementContext context) {
        this.context = context;
    }

    /** Sends a conditional user property (or, with null, nothing) for the app in requestInfo. */
    public void send(ServiceProxy proxy, EventRecord record, RequestInfo requestInfo) {
        if (record == null) {
            return;
        }
        try {
            proxy.clearConditionalUserProperty(record, requestInfo);
        } catch (RemoteException e) {
            ((MeasurementContext) context).logger.error.logValue(e, "Failed to send conditional user property to the service");
        }
    }

    /** Sends the default event parameters (or, with null, none) for the app in requestInfo. */
    public void send(ServiceProxy proxy, EventParameters params, RequestInfo requestInfo) {
        try {
            proxy.setDefaultEventParameters(requestInfo, params != null ? params.parameters : new android.os.Bundle());
            onServiceUsed();
        } catch (RemoteException e) {
            ((MeasurementContext) context).logger.error.logValue(e, "Failed to send default event parameters to service");
        }
    }

    public void checkThread() {
        ((MeasurementContext) context).serviceHelper.checkOnWorkerThread();
    }

    /** The client is made ready when it is made. */
    public void checkReady() {
    }

    /** This app's metadata for a service call. */
    public AppMetadata buildMetadata(boolean withPersonalization) {
        return new AppMetadata(((MeasurementContext) context).appContext.getPackageName());
    }

    /** Runs a service call; with no service bound, the call itself reports that. */
    public void post(Runnable call) {
        call.run();
    }

    /** Marks the service as just used, so it is not disconnected as idle. */
    public void onServiceUsed() {
    }
}
