/*
 * Replays SpacingValues.progressIndicator with two captured float spacings and a ComposableLambda,
 * forcing bit 0 into the captured change mask on every call and returning Unit.INSTANCE.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorInvoker implements Function2 {
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final ComposableLambda onDismiss;
    public final int changedFlags;

    public ProgressIndicatorInvoker(float horizontalSpacing, float verticalSpacing, ComposableLambda onDismiss, int changedFlags) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A captured mask of 0 is updated from 1. changedArg is only type-checked on the
        // unnumbered line above, and its value is never used.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda composableLambda = this.onDismiss;
        // The two floats go in horizontal then vertical order; both are floats, so swapping them
        // would still compile.
        SpacingValues.progressIndicator(this.horizontalSpacing, this.verticalSpacing, composableLambda, composer, flags);
        return Unit.INSTANCE;
    }
}
