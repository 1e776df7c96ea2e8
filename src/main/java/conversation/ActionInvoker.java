package conversation;

import app.imagefeed.OnClose;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback that sends a fixed value to callback, chosen by kind.
 */
public final class ActionInvoker implements Se.a_2 {
    public final int kind;
    public final Function1 callback;

    public ActionInvoker(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 2 send the same value, and so do kind 4 and every kind above 4. Kind 3
            // sends an empty string.
            case 0:
                this.callback.invoke(Permissions.INSTANCE);
                return Ce.E_2.a;
            case 1:
                this.callback.invoke(GalleryEffect.INSTANCE);
                return Ce.E_2.a;
            case 2:
                this.callback.invoke(Permissions.INSTANCE);
                return Ce.E_2.a;
            case 3:
                this.callback.invoke("");
                return Ce.E_2.a;
            case 4:
                this.callback.invoke(OnClose.INSTANCE);
                return Ce.E_2.a;
            default:
                this.callback.invoke(OnClose.INSTANCE);
                return Ce.E_2.a;
        }
    }
}
