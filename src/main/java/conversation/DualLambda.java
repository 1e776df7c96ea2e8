/*
 * Adapts one of two composable calls to a two-argument function of a Composer and an int, with
 * kind choosing the call. The int argument is only unboxed. The changed-flags value passed on
 * comes from the stored flags with bit 0 set, run through W2.z_2.E.
 */
package conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chat3.ChatUiKt;
import app.ui.compose2.StatusLabelHost;
import status.StatusIcon;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualLambda implements Function2 {
    public final int kind;
    /**
     * first and second change type with kind: Boolean and Function1 for kind 0, StatusIcon and
     * String otherwise. A mismatch fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final long size;
    public final int flags;
    public final int extraFlags;

    public DualLambda(Object first, Object second, Modifier modifier, long size, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags = W2.z_2.E(this.flags | 1);
                ChatUiKt.ChatFooterAction((Boolean) this.first, (Function1) this.second, this.modifier, this.size, composer, updateChangedFlags, this.extraFlags);
                return Ce.E_2.a;
            // Any kind other than 0 renders StatusLabel.
            default:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags2 = W2.z_2.E(this.flags | 1);
                StatusLabelHost.StatusLabel((StatusIcon) this.first, (String) this.second, this.modifier, this.size, composer2, updateChangedFlags2, this.extraFlags);
                return Ce.E_2.a;
        }
    }
}
