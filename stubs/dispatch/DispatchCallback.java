/*
 * Stands in for the measurement SDK's upload-batch request (play-services-measurement, served on
 * Google's Maven only), kind 7 of its service-call runnables: asks the bound service for the
 * client's batches and wakes the waiter on the reference. This host binds no measurement service,
 * so the request is logged as failed and the reference keeps its value.
 */
package dispatch;

import app.analytics.AppMetadata;
import app.analytics.ClientInfo;
import app.analytics.MeasurementContext;
import app.analytics.ServiceClient;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchCallback implements Runnable {
    private final ServiceClient client;
    private final AtomicReference result;

    public DispatchCallback(ServiceClient client, AtomicReference result, AppMetadata metadata, ClientInfo clientInfo, int kind) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (result) {
            try {
                if (client.service == null) {
                    ((MeasurementContext) client.context).logger.error.log("[sgtm] Failed to get upload batches; not connected to service");
                }
            } finally {
                result.notifyAll();
            }
        }
    }
}
