/*
 * Continuation used by Decoder2.decode: invokeSuspend stores the resumed result, sets the sign bit
 * of label with Integer.MIN_VALUE and calls decode again with this same object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecoderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Decoder2 decoder;

    public DecoderContinuation(Decoder2 decoder, ContinuationImpl completion) {
        super(completion);
        this.decoder = decoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
