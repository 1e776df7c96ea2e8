/*
 * Holds the suspended state of DorvoTraRepository.getShareLink; on resume, invokeSuspend stores
 * the result, marks label and calls getShareLink again with this continuation.
 */
package app.dorvotra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public final DorvoTraRepository repository;
    public int label;
    public Object result;

    public SecondStepContinuation(DorvoTraRepository dorvoTraRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = dorvoTraRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getShareLink(null, this);
    }
}
