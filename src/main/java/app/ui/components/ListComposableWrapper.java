/*
 * Replays a list-rendering composable with a captured list, selection callback and modifier. Kind
 * 0 calls D1_2.t, and every other kind calls ComposeUtils.renderWeightedRows with the same
 * arguments. The Composer arrives as invoke's first argument. The stored changedFlags get bit 0
 * set and are normalized by updateChangedFlags before each call.
 */
package app.ui.components;

import kotlin.Unit;

import app.ui.util.ComposeUtils;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.D1_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposableWrapper implements Function2
{
    /**
     * Only 0 is distinguished, so kind 1 and kind 5 both reach renderWeightedRows.
     */
    public final int kind;
    public final List entries;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The list is kept as given, and the callee receives that same reference.
     */
    public ListComposableWrapper(List list, Function1 onSelect, Modifier modifier, int changedFlags, int kind)
    {
        this.kind = kind;
        this.entries = list;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int i = (Integer) arg2;
        switch (kind) {
            case 0:
                int v3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Function1 onSelect = this.onSelect;
                Modifier modifier = this.modifier;
                D1_2.t(this.entries, onSelect, modifier, composer, v3);
                return Unit.INSTANCE;
            case 1:
                int v4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Function1 onSelect2 = this.onSelect;
                Modifier modifier2 = this.modifier;
                ComposeUtils.renderWeightedRows(this.entries, onSelect2, modifier2, composer, v4);
                return Unit.INSTANCE;
            default:
                int v2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Function1 onSelect3 = this.onSelect;
                Modifier modifier3 = this.modifier;
                ComposeUtils.renderWeightedRows(this.entries, onSelect3, modifier3, composer, v2);
                return Unit.INSTANCE;
        }
    }
}
