/*
 * Turns a stored one-argument callback into a no-argument function: each call to invoke passes the
 * callback a fixed value chosen by kind and then returns Unit.
 */
package conversation;

import app.imagefeed.OnClose;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ActionInvoker(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 both pass Permissions.INSTANCE, kind 1 passes GalleryEffect.INSTANCE, kind
        // 3 passes a String, and kind 4 and any other number pass OnClose.instance, so an
        // out-of-range kind never throws here.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Permissions.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(GalleryEffect.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(Permissions.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke("");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(OnClose.instance);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(OnClose.instance);
                return kotlin.Unit.INSTANCE;
        }
    }
}
