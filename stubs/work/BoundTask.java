/*
 * Stands in for the measurement SDK's install-referrer request task (play-services-measurement,
 * served on Google's Maven only). This host has no measurement service to hand the referrer to, so
 * running it asks nothing.
 */
package work;

import com.google.android.gms.internal.measurement.B_2;

public final class BoundTask implements Runnable {
    public final Object connection;
    public final B_2 service;

    public BoundTask(Object connection, B_2 service, Object callback) {
        this.connection = connection;
        this.service = service;
    }

    @Override
    public void run() {
    }
}
