// Stands in for CameraX's IoExecutor (androidx.camera:camera-core, Google's Maven only): a small pool
// of background threads for blocking work; one shared instance, made on first use.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class IoExecutor implements Executor {
    public static volatile IoExecutor sExecutor;

    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService service = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "CameraX-camerax_io_" + threadCount.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
