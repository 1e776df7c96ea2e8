/*
 * Restart body for a single composable: invoke reruns AppUtils.ActionSnackbar with the stored
 * values and changed bits. Beyond a null check, it ignores the flags passed in.
 */
package app.composables;

import lang.VoidResult;

import runtime.ComposerUtils;

import functions.Supplier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import personality.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeOptionalLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onValueChange;
    public final Supplier colors;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Changed-flag word from the original call; invoke sets bit 0 before updateChangedFlags, so
     * for example 4 becomes 5.
     */
    public final int changedBits;

    public ComposeOptionalLambda(boolean enabled, boolean selected, Function1 onValueChange, Supplier colors, Modifier modifier, long backgroundColor, long contentColor, int changedBits) {
        this.enabled = enabled;
        this.selected = selected;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        // The fields are final, so every rerun forwards the colors captured at construction until
        // a new instance is built.
        long backgroundColor = this.backgroundColor;
        long contentColor = this.contentColor;
        AppUtils.ActionSnackbar(this.enabled, this.selected, this.onValueChange, this.colors, this.modifier, backgroundColor, contentColor, composer, updatedFlags);
        return VoidResult.INSTANCE;
    }
}
