/*
 * Passes each ApiResult a flow emits to ChatController.processStream, checking the collecting
 * scope before every item.
 */
package app.chat2;

import app.result.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.context.CoroutineScopes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChatFlowCollector implements FlowCollector {
    public final int variant;
    public final CoroutineScope scope;
    public final ChatController controller;

    public ChatFlowCollector(CoroutineScope coroutineScope, ChatController chatController, int i) {
        // Both variant values run the same code in emit.
        this.variant = i;
        this.scope = coroutineScope;
        this.controller = chatController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ApiResult apiResult = (ApiResult) obj;
                // The scope check runs first for every item, so if it throws, processStream is
                // never called for that item.
                CoroutineScopes.ensureActive(this.scope);
                Object result = this.controller.processStream(apiResult, continuation);
                // COROUTINE_SUSPENDED is passed back untouched so the caller suspends too; any
                // other result from processStream is replaced by Unit, the value a collector's
                // emit returns.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                ApiResult apiResult2 = (ApiResult) obj;
                CoroutineScopes.ensureActive(this.scope);
                Object result2 = this.controller.processStream(apiResult2, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
