/*
 * Captures eight values for a ScaffoldHost.Host call, plus the changed and default flag words, and
 * replays that call each time it is invoked with a Composer. The values are two booleans, a
 * Supplier of colors, a Modifier, two colors, an InteractionSource and a ComposableLambda. It
 * returns Unit.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import functions.Supplier;
import runtime.ComposerUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.jvm.functions.Function2;

public final class SwitchRowLambda implements Function2 {
    public final boolean checked;
    public final int changedFlags;
    public final long borderColor;
    public final ComposableLambda textStyle;
    public final boolean enabled;
    public final Supplier colors;
    public final int defaultFlags;
    public final Modifier modifier;
    public final long contentColor;
    public final InteractionSource interactionSource;

    /**
     * Parameters arrive in the same order Host takes them, so each field maps one to one onto the
     * replayed call.
     */
    public SwitchRowLambda(boolean enabled, Supplier colors, Modifier modifier, boolean checked, long contentColor, long borderColor, InteractionSource interactionSource, ComposableLambda textStyle, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.checked = checked;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 into the stored changed flags sets bit 0 before
        // ComposerUtils.updateChangedFlags. defaultFlags is forwarded as captured, and the
        // invocation's own int does not reach Host.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ScaffoldHost.Host(this.enabled, this.colors, this.modifier, this.checked, this.contentColor, this.borderColor, this.interactionSource, this.textStyle, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
