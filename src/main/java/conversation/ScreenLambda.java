/*
 * Holds the click callback, modifier, size and both flag values for ChatUiKt.ClearChatHistoryItem
 * and makes that call when invoked with a Composer. The int argument is unboxed and ignored.
 * extraFlags is passed on unchanged, while flags gains bit 0 before W2.z_2.E.
 */
package conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chat3.ChatUiKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final Function1 onClick;
    public final Modifier modifier;
    public final long size;
    public final int flags;
    public final int extraFlags;

    public ScreenLambda(Function1 onClick, Modifier modifier, long size, int flags, int extraFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int m = W2.z_2.E(this.flags | 1);
        ChatUiKt.ClearChatHistoryItem(this.onClick, this.modifier, this.size, composer, m, this.extraFlags);
        return Ce.E_2.a;
    }
}
