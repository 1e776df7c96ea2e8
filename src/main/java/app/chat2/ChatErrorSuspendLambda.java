/*
 * Resets one property of the controller's ConversationState when called as a three-argument
 * suspend handler. invoke builds a fresh instance bound to the given continuation and runs its
 * invokeSuspend at once with Unit; invokeSuspend then swaps the controller's state for an updated
 * copy. The variant is carried into the fresh instance, but both variants do the same work.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

public final class ChatErrorSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public final ChatController controller;

    public ChatErrorSuspendLambda(ChatController chatController, Continuation continuation, int i) {
        // Arity 3 matches the three arguments invoke takes: a FlowCollector, a Throwable and a
        // Continuation.
        super(3, continuation);
        this.variant = i;
        this.controller = chatController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                ChatErrorSuspendLambda chatErrorSuspendLambda = new ChatErrorSuspendLambda(this.controller, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend never suspends, since its loop only reads and swaps state, so
                // invoke can return Unit directly.
                chatErrorSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                ChatErrorSuspendLambda chatErrorSuspendLambda2 = new ChatErrorSuspendLambda(this.controller, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                chatErrorSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Mask 16375 keeps every property except the fourth, which is set to false.
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value this was resumed with is a failure, before any state is
                // touched.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = this.controller.state;
                // Compare-and-set loop: the copy is built from the value just read, and if another
                // writer changed the state in between, compareAndSet fails and the loop retries on
                // the newer value, so no concurrent update is lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    GrokConversationState conversationState = (GrokConversationState) value;
                    if (mutableStateFlow.compareAndSet(conversationState, GrokConversationState.copy(conversationState, null, null, null, false, false, null, false, false, false, false, false, 16375))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = this.controller.state;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    GrokConversationState conversationState2 = (GrokConversationState) value2;
                    if (mutableStateFlow2.compareAndSet(conversationState2, GrokConversationState.copy(conversationState2, null, null, null, false, false, null, false, false, false, false, false, 16375))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
