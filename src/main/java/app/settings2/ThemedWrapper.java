/*
 * Re-invokes one of two dialog composables with a captured callback, a one-argument handler and a
 * modifier: kind 0 calls AppUtils.showSubmitDialog and any other kind calls YearPickerDialog from
 * the dialogs helper.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.util3.AppUtils;

import kotlin.Unit;

import dialogs.GrokComposeHelper;

import functions.Supplier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ThemedWrapper implements Function2 {
    public final int kind;

    public ThemedWrapper(Supplier supplier, Function1 function1, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.callback = supplier;
        this.onClick = function1;
        this.modifier = modifier;
        this.changed = i;
    }
    public final Supplier callback;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // As in the other wrappers here, the stored changed value is sent on with bit 1 OR-ed in,
        // so a stored 4 becomes 5 before ComposerUtils.updateChangedFlags.
        switch (i) {
            case 0:
                AppUtils.showSubmitDialog(this.callback, this.onClick, this.modifier, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GrokComposeHelper.YearPickerDialog(this.callback, this.onClick, this.modifier, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
