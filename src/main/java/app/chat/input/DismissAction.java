/*
 * Runs a captured action and writes a shared boolean state around it. The kind decides which value
 * is written and whether the write happens before or after the action.
 */
package app.chat.input;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import app.compose.ComposeUtilsKt;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public DismissAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // Kinds 0 to 2 clear the state through updateFlag after the action; kinds 3 and 4
                // clear it directly with setValue.
                this.action.invoke();
                ComposeUtilsKt.updateFlag(this.state, false);
                return Unit.INSTANCE;
            case 3:
            case 4:
                this.action.invoke();
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                // Kind 5 clears the state first, so the action already sees false.
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // Any kind above 5 sets true before running the action.
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
