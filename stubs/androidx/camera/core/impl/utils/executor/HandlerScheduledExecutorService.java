// Stands in for CameraX's HandlerScheduledExecutorService (androidx.camera:camera-core, Google's Maven
// only): an executor that posts each task to an Android Handler's thread.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerScheduledExecutorService implements Executor {
    private final Handler handler;

    public HandlerScheduledExecutorService(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
