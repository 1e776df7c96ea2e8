/*
 * Composable body that redraws GrokHelpers.ProgressContent with the captured click callback and
 * progress value; the changed value passed in is read but not used.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import common.GrokHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressComposable implements Function2 {
    public final Se.a_2 onClick;
    public final float uiState;
    public final int viewModel;

    public ProgressComposable(float progress, int changedBits, Se.a_2 onClick) {
        this.onClick = onClick;
        this.uiState = progress;
        this.viewModel = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from the captured changed bits with bit 0 forced on, so 4 becomes 5 before
        // W2.z_2.E.
        int flags = W2.z_2.E(this.viewModel | 1);
        GrokHelpers.ProgressContent(this.onClick, this.uiState, composer, flags);
        return Unit.INSTANCE;
    }
}
