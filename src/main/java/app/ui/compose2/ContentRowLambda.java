/*
 * Stores two colors, an enabled flag, a ComposableLambda and changed flags at construction. Each
 * invoke feeds them back into ScaffoldHost.ContentRow with the supplied Composer and returns Unit.
 * The incoming int is unboxed, but the changed value sent on is built from the stored flags.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import runtime.ComposerUtils;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapping {@link ScaffoldHost#ContentRow(long, long, boolean, ComposableLambda, Composer, int)}.
 */
public final class ContentRowLambda implements Function2 {
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final ComposableLambda textStyle;
    public final int changedFlags;

    public ContentRowLambda(long containerColor, long contentColor, boolean enabled, ComposableLambda textStyle, int changedFlags) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing with 1 marks bit 0 in the flags handed to ComposerUtils.updateChangedFlags,
        // regardless of what was captured.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ScaffoldHost.ContentRow(this.containerColor, this.contentColor, this.enabled, this.textStyle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
