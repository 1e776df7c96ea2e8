// Stands in for CameraX's HighPriorityExecutor (androidx.camera:camera-core, Google's Maven only): one
// maximum-priority thread runs the tasks in order; one shared instance, made on first use.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HighPriorityExecutor implements Executor {
    public static volatile HighPriorityExecutor sExecutor;

    private final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CameraX-camerax_high_priority");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
