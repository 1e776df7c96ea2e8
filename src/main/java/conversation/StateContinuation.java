package conversation;

public final class StateContinuation extends Je.c_2 {
    public qf.m0 state;
    public Object result;
    public ConversationState current;
    public Object value;
    public boolean started;
    public int label;
    public final ChatViewModel viewModel;

    public StateContinuation(ChatViewModel chatViewModel, Je.c_2 continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    /**
     * Stores the result and sets the sign bit of label, then calls refreshAttachmentState again
     * with false and this object. The low bits of label are kept.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.refreshAttachmentState(this.viewModel, false, this);
    }
}
