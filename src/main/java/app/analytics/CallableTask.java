/*
 * Wraps one request and its bundle as a Callable for an EventTask's engine: call() first makes the
 * engine ready and then returns whatever the engine's handle method produces for that request and
 * bundle. The mode only picks a switch branch, and both branches do the same work.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int mode;
    public final RequestInfo requestInfo;
    public final Bundle bundle;
    public final EventTask owner;

    public CallableTask(EventTask owner, RequestInfo requestInfo, Bundle bundle, int mode) {
        // Any mode other than 1 falls through default into case 0; both branches store the same
        // fields and throw NullPointerException for a null owner before assigning it.
        switch (mode) {
            default:
            case 0:
                this.requestInfo = requestInfo;
                this.bundle = bundle;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            case 1:
                this.requestInfo = requestInfo;
                this.bundle = bundle;
                Objects.requireNonNull(owner);
                this.owner = owner;
        }
        this.mode = mode;
    }

    @Override
    public final Object call() {
        switch (mode) {
            default:
            case 0:
                EventTask owner = this.owner;
                // ensureReady is called before handle on every call, whichever branch runs.
                owner.engine.ensureReady();
                RequestInfo requestInfo = this.requestInfo;
                Bundle bundle = this.bundle;
                return owner.engine.handle(requestInfo, bundle);
            case 1:
                EventTask owner_1 = this.owner;
                owner_1.engine.ensureReady();
                RequestInfo requestInfo_1 = this.requestInfo;
                Bundle bundle_1 = this.bundle;
                return owner_1.engine.handle(requestInfo_1, bundle_1);
        }
    }
}
