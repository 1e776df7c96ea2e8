/*
 * Captures a color, a Supplier, two booleans and the changed flags, and on each invoke calls
 * ToggleContent.ToggleContent with them and the given Composer, returning Unit.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.Supplier;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final boolean checked;
    public final int changedFlags;
    public final long color;
    public final boolean enabled;
    public final Supplier shape;

    public ChipLambda(long color, Supplier shape, boolean checked, boolean enabled, int changedFlags) {
        this.color = color;
        this.shape = shape;
        this.checked = checked;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing with 1 sets bit 0 on the value handed to ComposerUtils.updateChangedFlags,
        // whatever flags were captured.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ToggleContent.ToggleContent(this.color, this.shape, this.checked, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
