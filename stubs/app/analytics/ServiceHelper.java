/*
 * Stands in for the measurement SDK's worker (play-services-measurement, served on Google's Maven
 * only): one background thread that runs posted work in order.
 */
package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceHelper {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
