/*
 * Coroutine body that hands a SessionResetBlock for the session store, carrying resetFlag, to
 * d7.v_2.A, then replaces the view model's conversation state with a copy built by
 * ConversationState.copy$default. create and invoke build a fresh instance for each run.
 */
package conversation;

import kotlin.jvm.functions.Function2;
import session.ActionBinding;
import session.SessionResetBlock;

public final class StateResetJob extends Je.j_2 implements Function2 {
    public final ChatViewModel viewModel;
    public final boolean resetFlag;

    public StateResetJob(ChatViewModel chatViewModel, boolean resetFlag, He.c_2 continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.resetFlag = resetFlag;
    }

    @Override
    public final He.c_2 create(Object value, He.c_2 continuation) {
        return new StateResetJob(this.viewModel, this.resetFlag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateResetJob) create((app.context.A_2) scope, (He.c_2) continuation)).invokeSuspend(Ce.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ie.a_2 coroutineSingletons = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(result);
        ActionBinding actionBinding = this.viewModel.sessionStore;
        // getClass() throws NullPointerException if sessionStore is null, before the block is
        // built.
        actionBinding.getClass();
        d7.v_2.A(actionBinding.owner, null, new SessionResetBlock(actionBinding, this.resetFlag, null), 3);
        qf.m0 mutableState = this.viewModel.getMutableState();
        // The loop re-reads the value on each pass and exits only when mutableState.c returns true
        // for that value and its copy.
        while (true) {
            Object value = mutableState.getValue();
            ConversationState conversationState = (ConversationState) value;
            if (mutableState.c(value, ConversationState.copy$default(conversationState, null, false, false, null, false, false, null, false, null, false, 511))) {
                return Ce.E_2.a;
            }
        }
    }
}
