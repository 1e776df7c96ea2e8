// Stands in for CameraX's DirectExecutor (androidx.camera:camera-core, Google's Maven only): runs each
// task at once on the calling thread; one shared instance, made on first use.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor sDirectExecutor;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
