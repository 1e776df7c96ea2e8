/*
 * A base task whose final flush only checks, through the initialized service helper, that it runs
 * on the worker thread.
 */
package app.analytics;

public abstract class UploadTask extends BaseTask {
    @Override public final void flush() {
        ServiceHelper serviceHelper = ((MeasurementContext) context).serviceHelper;
        MeasurementContext.checkInitialized(serviceHelper);
        serviceHelper.checkOnWorkerThread();
    }
    public UploadTask(MeasurementContext measurementContext) { super(measurementContext); }
}
