/*
 * Runs on behalf of a hosting service to close out one upload request. If the host agrees to stop
 * for the stored start id, it logs this and completes the wakeful intent through the host. If the
 * host declines, nothing is logged and the intent stays open. Both the host and the logger for the
 * second message come from the service the holder holds when the runnable runs.
 */
package app.analytics;

import android.app.Service;
import android.content.Intent;

import host.ServiceHolder;

public final class ServiceJobRunnable implements Runnable {

    public final ServiceHolder holder;

    public final int startId;

    public final Logger2 logger;

    public final Intent intent;

    public ServiceJobRunnable(ServiceHolder holder, int i, Logger2 logger, Intent intent) {
        this.holder = holder;
        this.startId = i;

        this.logger = logger;

        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Service service = (Service) this.holder.service;
        int i = this.startId;

        Logger2 log = this.logger;

        Intent intent = this.intent;
        // The held service must also implement JobHost, or this cast throws ClassCastException.
        JobHost jobHost = (JobHost) service;
        if (jobHost.stopForStartId(i)) {
            log.verbose.logValue(Integer.valueOf(i), "Local AppMeasurementService processed last upload request. StartId");
            Logger2 serviceLogger = MeasurementContext.getInstance(service, null, null).logger;
            MeasurementContext.requireReady(serviceLogger);
            serviceLogger.verbose.log("Completed wakeful intent.");
            jobHost.completeWakefulIntent(intent);
        }
    }
}
