/*
 * Draws an arc in a fixed color whose alpha follows a numeric State. The value is read on every
 * invocation, so each draw uses the state's current value.
 */
package app.ui.compose2;

import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import drawing.DrawScaledScope;
import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function1;

public final class ProgressArcDrawLambda implements Function1 {
    public final long color;
    public final State progressState;

    public ProgressArcDrawLambda(long color, State progressState) {
        this.color = color;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope drawScaledScope = (DrawScope) drawScope;
        // Progress clamped to [0, 1] and used as the draw alpha
        float alpha = RangesKt.coerceIn(((Number) this.progressState.getValue()).floatValue(), 0.0f, 1.0f);
        // For example, a state value of 1.4 draws with alpha 1 and -0.2 with alpha 0; the state
        // must hold a Number or the cast fails.
        DrawScaledScope.drawArc(drawScaledScope, this.color, 0L, 0L, alpha, null, 0, 118);
        return Unit.INSTANCE;
    }
}
