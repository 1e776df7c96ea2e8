/*
 * Pointer-input handler for a SurveyOwner, with two behaviours chosen by kind. Kind 0 hands the
 * pointer scope to ScopeUtils.combine together with four handlers, two of which are bound to the
 * owner. Any other kind launches GalleryEffect through ScopeLauncher.launch$default, with an
 * ElementConsumer bound to the owner. Both paths pass the continuation on.
 */
package app.ui.compose2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.callbacks.SwitchFunction;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.core.ElementConsumer;
import app.core.LambdaDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.scope.ScopeLauncher;
import app.coroutines.scope.ScopeUtils;
import app.focus.PointerScope;
import app.util.SuspendDispatcher;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final SurveyOwner owner;

    public PointerHandler(SurveyOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // New handler objects are created on every invocation; none are cached between
                // calls.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(23, this.owner);
                SwitchFunction switchFunction = new SwitchFunction(7, this.owner);
                Object result = ScopeUtils.combine(pointerScope, new io.intercom.android.sdk.survey.ui.components.d_2(11), lambdaDispatcher, new SuspendDispatcher(28), switchFunction, continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any
                // completed result is replaced with Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : result;
            default:
                Object launched = ScopeLauncher.launch$default(pointerScope, null, null, new GalleryEffect(this.owner, null), new ElementConsumer(22, this.owner), continuation, 3);
                // Same rule as the other branch: the suspended marker passes through, anything
                // else becomes Unit.INSTANCE.
                return launched != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : launched;
        }
    }
}
