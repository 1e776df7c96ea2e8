// Stands in for CameraX's MainThreadExecutor (androidx.camera:camera-core, Google's Maven only): holds
// the one shared executor of the main thread, made on first use.
package androidx.camera.core.impl.utils.executor;

public final class MainThreadExecutor {
    public static volatile HandlerScheduledExecutorService sInstance;

    private MainThreadExecutor() {
    }
}
