/*
 * Replays one of two composable calls with captured arguments when invoked with a Composer; the
 * int argument is unboxed and ignored. The chosen constructor fixes kind: kind 0 calls
 * ChatUiKt.ActionMenuItem and kind 1 calls ThemedContentHost.ThemedView.
 */
package conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chat3.ChatUiKt;
import app.ui.compose2.ThemeState;
import app.ui.compose2.ThemedContentHost;
import menu.IconResource;
import observe.FloatSupplier;
import kotlin.jvm.functions.Function2;

public final class ThemedLambda implements Function2 {
    public final int kind;
    public final Se.a_2 action;
    public final long size;
    /**
     * state, label and modifier are shared slots whose type depends on kind. For kind 0 they hold
     * the icon, the label text and a Modifier; for kind 1 they hold a ThemeState, a FloatSupplier
     * and e3.d_2 content.
     */
    public final Object state;
    public final Object label;
    public final Object modifier;
    public final int flags;

    /**
     * Kind 1 stores the content in modifier, which invoke reads back as e3.d_2.
     */
    public ThemedLambda(Se.a_2 action, long size, ThemeState state, FloatSupplier label, e3.d_2 content, int flags) {
        this.kind = 1;
        this.action = action;
        this.size = size;
        this.state = state;
        this.label = label;
        this.modifier = content;
        this.flags = flags;
    }

    public ThemedLambda(IconResource icon, String label, Se.a_2 action, long size, Modifier modifier, int flags) {
        this.kind = 0;
        this.state = icon;
        this.label = label;
        this.action = action;
        this.size = size;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags = W2.z_2.E(this.flags | 1);
                Object icon = this.state;
                ChatUiKt.ActionMenuItem((IconResource) icon, (String) this.label, this.action, this.size, (Modifier) this.modifier, composer, updateChangedFlags);
                return Ce.E_2.a;
            // Every kind other than 0 comes here. ThemedView gets the action and size as stored,
            // plus the three slots cast to their kind 1 types. In both cases flags gains bit 0
            // before W2.z_2.E.
            default:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags2 = W2.z_2.E(this.flags | 1);
                Object content = this.modifier;
                ThemedContentHost.ThemedView(this.action, this.size, (ThemeState) this.state, (FloatSupplier) this.label, (e3.d_2) content, composer2, updateChangedFlags2);
                return Ce.E_2.a;
        }
    }
}
