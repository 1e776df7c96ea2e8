package app.chat.input;

import conversation.ColorReader;
import conversation.ResetEvent;

public final class ResetAction implements Se.a_2 {
    public final int kind;
    public final Object target;

    public ResetAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the reset event to the target; any other kind just returns the target.
        switch (this.kind) {
            case 0:
                ResetEvent event = ResetEvent.INSTANCE;
                ((ColorReader) this.target).onEvent(event);
                return Ce.E_2.a;
            default:
                return this.target;
        }
    }
}
