/*
 * Supplier that, when invoked, calls the stored callback with the stored ImageAction and returns
 * Unit; both branches of the kind switch do the same.
 */
package app.composables;

import kotlin.Unit;

import app.image.feed.ImageAction;

import functions.Supplier;

import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Supplier {
    public final int kind;
    public final Function1 callback;
    /**
     * Captured at construction, so every invocation passes the same ImageAction.
     */
    public final ImageAction argument;

    public DeferredAction(Function1 callback, ImageAction argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override // callbacks.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
