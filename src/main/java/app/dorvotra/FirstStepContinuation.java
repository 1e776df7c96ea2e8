package app.dorvotra;

import coroutines.ContinuationBase;

public final class FirstStepContinuation extends ContinuationBase {
    public final DorvoTraRepository repository;
    public int label;
    public Object result;

    public FirstStepContinuation(DorvoTraRepository dorvoTraRepository, ContinuationBase continuation) {
        super(continuation);
        this.repository = dorvoTraRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption. The first argument below
        // is null, so the resumed call has to rely on the state saved in this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.cloneConversation(null, this);
    }
}
