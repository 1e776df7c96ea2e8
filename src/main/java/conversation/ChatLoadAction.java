/*
 * Runs as a coroutine body that either starts a chat from a prompt or creates a new chat on the
 * given component. create rebuilds the lambda around a new continuation, and invoke runs that
 * fresh copy straight through invokeSuspend.
 */
package conversation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class ChatLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String prompt;
    public final ConversationComponent viewModel;
    public final boolean startNewChat;

    public ChatLoadAction(String prompt, ConversationComponent viewModel, boolean startNewChat, Continuation continuation) {
        super(2, continuation);
        this.prompt = prompt;
        this.viewModel = viewModel;
        this.startNewChat = startNewChat;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the three captured values so every run gets its own instance; the value argument
        // is ignored.
        return new ChatLoadAction(this.prompt, this.viewModel, this.startNewChat, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChatLoadAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any chat is touched.
        ResultKt.throwOnFailure(result);
        boolean z = this.startNewChat;
        ConversationComponent chatViewModel = this.viewModel;
        String str = this.prompt;
        // A non-null prompt goes to startChat along with startNewChat and the constant 4; only a
        // null prompt falls back to createNewChat with the same flag. The body has no suspension
        // point and returns Unit in both branches.
        if (str != null) {
            ChatViewModelNamesKt.startChat(chatViewModel, str, z, 4);
        } else {
            KProperty[] kPropertyArr = null;
            chatViewModel.createNewChat(z);
        }
        return Unit.INSTANCE;
    }
}
