package app.chat.input;

import W2.e0_2;

import app.compose.ComposeUtilsKt;

public final class DismissAction implements Se.a_2 {
    public final int kind;
    public final Se.a_2 action;
    public final e0_2 state;

    public DismissAction(Se.a_2 action, e0_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds differ in order: 0-4 run the action before clearing the state, 5 clears first,
        // others set it true first.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                this.action.invoke();
                // Kinds 0-2 clear through updateFlag, kinds 3-4 by setValue.
                ComposeUtilsKt.updateFlag(this.state, false);
                return Ce.E_2.a;
            case 3:
            case 4:
                this.action.invoke();
                this.state.setValue(false);
                return Ce.E_2.a;
            case 5:
                this.state.setValue(false);
                this.action.invoke();
                return Ce.E_2.a;
            default:
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Ce.E_2.a;
        }
    }
}
