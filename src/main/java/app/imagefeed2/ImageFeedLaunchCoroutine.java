/*
 * A coroutine that launches one of two action bindings, chosen by the UI state that M1_2.B takes
 * from the held indexed list. A loaded state picks the first binding and a failed state the
 * second. It launches that binding's last launch result, or a new one built from the enabled flag
 * when there is none. invoke builds a fresh copy and runs its body once, returning Unit without
 * suspending.
 */
package app.imagefeed2;

import W2.e0_2;

import android.app.Activity;

import app.data.CollectionUtils;
import app.grok.compose.IndexedList;
import app.permissions.ActionBinding;
import app.permissions.LaunchResult;
import app.permissions.Launcher;
import app.result.ResultSupport;

import com.google.android.gms.internal.measurement.M1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImageFeedLaunchCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final ActionBinding firstLauncher;
    public final ActionBinding secondLauncher;
    public final boolean enabled;
    public final e0_2 stateFlow;

    public ImageFeedLaunchCoroutine(Activity activity, ActionBinding actionBinding, ActionBinding actionBinding2, boolean z, e0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.firstLauncher = actionBinding;
        this.secondLauncher = actionBinding2;
        this.enabled = z;
        this.stateFlow = mutableState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageFeedLaunchCoroutine(this.activity, this.firstLauncher, this.secondLauncher, this.enabled, this.stateFlow, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ImageFeedLaunchCoroutine imageFeedLaunchCoroutine = (ImageFeedLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imageFeedLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        int i = 0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        // Without an activity there is nothing to launch from, so the body returns at once.
        if (activity == null) {
            return unit;
        }
        ImageFeedUiState existing = (ImageFeedUiState) M1_2.B((IndexedList) this.stateFlow.getValue());
        if (existing instanceof ImageFeedLoaded) {
            // i works as a flag: 1 selects the first binding, and the failed case leaves it 0,
            // which selects the second.
            i = 1;
        } else if (!(existing instanceof ImageFeedFailed)) {
            // A null state ends the coroutine quietly. A state that is neither loaded nor failed
            // throws NoWhenBranchMatchedException.
            if (existing == null) {
                return unit;
            }
            throw new NoWhenBranchMatchedException();
        }
        ActionBinding action = i != 0 ? this.firstLauncher : this.secondLauncher;
        LaunchResult existing2 = (LaunchResult) CollectionUtils.lastOrNull(action.launcher);
        // When the launcher collection yields nothing, a new LaunchResult carrying the enabled
        // flag is launched instead.
        if (existing2 == null) {
            existing2 = new LaunchResult(this.enabled);
        }
        Launcher.launch(existing2, activity);
        return unit;
    }
}
