/*
 * A Supplier that, depending on kind, acts on the owner cast to ActionHandler. It can dismiss and
 * return TRUE, resume the continuation with ActionPerformed, or dismiss and return Unit.INSTANCE.
 * The cast throws if owner is not an ActionHandler.
 */
package app.ui.compose2;

import functions.Supplier;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class DismissAction implements Supplier {
    public final int kind;
    public final ActionOwner owner;

    public DismissAction(ActionOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ActionHandler) this.owner).dismiss();
                return Boolean.TRUE;
            case 1:
                CancellableContinuation continuation = ((ActionHandler) this.owner).continuation;
                // The continuation is resumed only while it is active, so later invocations after
                // it has finished do nothing and still return Unit.INSTANCE.
                if (continuation.isActive()) {
                    continuation.resumeWith(ActionResult.ActionPerformed);
                }
                return Unit.INSTANCE;
            default:
                ((ActionHandler) this.owner).dismiss();
                return Unit.INSTANCE;
        }
    }
}
