/*
 * Wraps a one-argument callback and an ActionBinding into a no-argument function, so the binding
 * can be delivered later simply by calling invoke.
 */
package app.chat.list;

import app.binding.ActionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the captured key to the callback.
 */
public final class ArgumentAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final ActionBinding argument;

    @Override
    public final Object invoke() {
        // The 0 branch and every other variant both pass the stored binding unchanged to the
        // callback and return Unit.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }

    public ArgumentAction(Function1 function1, ActionBinding itemKey, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.argument = itemKey;
    }
}
