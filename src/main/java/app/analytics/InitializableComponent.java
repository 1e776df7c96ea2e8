/*
 * Base for components that count themselves in a shared MeasurementContext and must be initialized
 * exactly once before use.
 */
package app.analytics;

public abstract class InitializableComponent extends UploadTask {
    public boolean initialized;

    public InitializableComponent(MeasurementContext measurementContext) {
        super(measurementContext);
        ((MeasurementContext) context).totalComponents++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * If onInitialize returns true, the component stays uninitialized and uncounted. In that case
     * checkInitialized keeps throwing and initialize can be called again.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!onInitialize()) {
            ((MeasurementContext) context).initializedComponents.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
