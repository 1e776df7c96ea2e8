/*
 * Resumption object for InputController.onAllUploadsComplete. It keeps the controller it was built
 * with. On each resume it records the incoming result and calls that method again with itself,
 * passing null as the first argument.
 */
package app.chat.input;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Set;

public final class OnAllUploadsCompleteContinuation extends ContinuationImpl {
    public final InputController controller;
    public Set savedSet;
    public List savedList;
    public Object result;
    public int label;

    public OnAllUploadsCompleteContinuation(InputController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.controller.onAllUploadsComplete(null, this);
    }
}
