/*
 * A zero-argument callback with two uses. Kind 0 sends ResetEvent.INSTANCE to the target as a
 * BooleanConsumer, and any other kind just returns the target, acting as a constant supplier.
 */
package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import conversation.BooleanConsumer;
import conversation.ResetEvent;

public final class ResetAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ResetEvent event = ResetEvent.INSTANCE;
                ((BooleanConsumer) this.target).onEvent(event);
                return Unit.INSTANCE;
            default:
                return this.target;
        }
    }
}
