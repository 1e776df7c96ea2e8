/*
 * Turns a stored int into one of two navigation actions on the shared DefaultHistoryRoot: invoke
 * pushes a Tasks or Settings destination through stackQueue.b and returns E_2.a.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import app.callbacks.ActionDispatcher;

public final class ScreenOpener implements Function0 {
    public final DefaultGrokHistoryRoot config;
    public final int value;

    public ScreenOpener(DefaultGrokHistoryRoot defaultHistoryRoot, int i) {
        this.value = i;
        this.config = defaultHistoryRoot;
    }

    @Override
    public final Object invoke() {
        // Any nonzero value, negative ones included, takes the Tasks branch; only 0 opens
        // Settings.
        if (this.value != 0) {
            return tasksClicked$lambda$1(this.config);
        }
        return settingsClick$lambda$1(this.config);
    }

    private static final Unit settingsClick$lambda$1(DefaultGrokHistoryRoot defaultHistoryRoot) {
        // Settings pairs ActionDispatcher code 4 with StackChangeHandler(0), while Tasks uses 5
        // and 1.
        defaultHistoryRoot.getStack().navigate((Function1) new ActionDispatcher(4, Config.Settings.INSTANCE), new StackChangeHandler(0));
        return Unit.INSTANCE;
    }

    private static final Unit tasksClicked$lambda$1(DefaultGrokHistoryRoot defaultHistoryRoot) {
        defaultHistoryRoot.getStack().navigate((Function1) new ActionDispatcher(5, Config.Tasks.INSTANCE), new StackChangeHandler(1));
        return Unit.INSTANCE;
    }
}
