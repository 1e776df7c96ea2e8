/*
 * Tracks a loading flag as a MutableTransitionState and runs refresh work under a MutatorMutex.
 * refresh builds a RefreshStepLambda and a RefreshLambda over this controller and runs them
 * through MutateCall.run with the given priority. reset drops the target state to false and, when
 * keepLoading is set, cancels the stored job.
 */
package app.ui.compose2;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class RefreshController {
    public final boolean keepLoading;
    public final MutatorMutex repository;
    public final MutableTransitionState loadingState;
    /**
     * reset cancels job only when keepLoading is true and the field is not null.
     */
    public CancellableContinuation job;

    public RefreshController(boolean initialState, boolean keepLoading, MutatorMutex repository) {
        this.keepLoading = keepLoading;
        this.repository = repository;
        this.loadingState = new MutableTransitionState(initialState);
    }

    public final void reset() {
        this.loadingState.setTargetState(Boolean.FALSE);
        if (this.keepLoading) {
            CancellableContinuation job = this.job;
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    public final boolean isLoading() {
        // This is true while either the current or the target state is true. After reset it stays
        // true until the current state also reaches false.
        return ((Boolean) this.loadingState.getCurrentState()).booleanValue() || ((Boolean) this.loadingState.getTargetState()).booleanValue();
    }

    public final Object refresh(MutatePriority mode, SuspendLambda continuation) {
        Object object;
        RefreshStepLambda step = new RefreshStepLambda(this, null);
        RefreshLambda block = new RefreshLambda(this, step, mode, null);
        MutatorMutex repository = this.repository;
        repository.getClass();
        object = MutateCall.run(mode, repository, block, continuation);
        // COROUTINE_SUSPENDED is passed through so that the caller suspends. Any other result
        // becomes Unit.
        return object == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? object : Unit.INSTANCE;
    }
}
