/*
 * Captures every argument of CursorUtils.Sheet so the sheet can be rendered later as a Function2
 * that takes only a Composer and an Integer.
 */
package sheet;

import kotlin.Unit;

import app.ui.compose2.ParagraphHolder;
import androidx.compose.material3.ModalBottomSheetProperties;

import runtime.ComposerUtils;

import cursor.CursorUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.Supplier;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Supplier header;
    public final Modifier modifier;
    public final ParagraphHolder state;
    public final long seed;
    public final Function2 leading;
    public final Function2 trailing;
    public final ModalBottomSheetProperties theme;
    public final ComposableLambdaImpl scope;
    /**
     * Flags from the call that built this wrapper; invoke sets bit 0 and passes the result through
     * z_2.E before forwarding it, so a stored 2 reaches Sheet as z_2.E(3).
     */
    public final int changed;

    public ContentWrapper(Supplier header, Modifier modifier, ParagraphHolder state, long seed, Function2 leading, Function2 trailing, ModalBottomSheetProperties theme, ComposableLambdaImpl scope, int changed) {
        this.header = header;
        this.modifier = modifier;
        this.state = state;
        this.seed = seed;
        this.leading = leading;
        this.trailing = trailing;
        this.theme = theme;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Integer) arg).getClass();
        // The Integer argument is cast but its value plays no part; only the stored changed bits
        // decide what is forwarded.
        int i = ComposerUtils.updateChangedFlags(changed | 1);
        ComposableLambdaImpl scope = this.scope;
        // Arguments are forwarded in constructor order, followed by the composer and the adjusted
        // flags.
        CursorUtils.Sheet(header, modifier, state, seed, leading, trailing, theme, scope, composer, i);
        return Unit.INSTANCE;
    }
}
