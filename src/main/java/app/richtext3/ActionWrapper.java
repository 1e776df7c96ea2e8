/*
 * Function0 adapter that runs the wrapped action once and returns Unit.
 */
package app.richtext3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public final int visibility;

    public ActionWrapper(int m, Function0 padding) {
        this.visibility = m;
        this.action = padding;
    }

    @Override
    public final Object invoke() {
        // Every branch, including the default, makes the same single call, so the visibility value
        // given to the constructor does not change the behaviour.
        switch (this.visibility) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
