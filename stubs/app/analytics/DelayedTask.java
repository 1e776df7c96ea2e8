/*
 * Stands in for the measurement SDK's delayed runnable (play-services-measurement, served on
 * Google's Maven only): runs the frontend's next trigger registration after a delay.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

public final class DelayedTask {
    private final MeasurementFrontend frontend;
    private final MeasurementService service;
    private final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(MeasurementFrontend frontend, MeasurementService service, int kind) {
        this.frontend = frontend;
        this.service = service;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(frontend::registerNextTrigger, delayMillis);
    }
}
