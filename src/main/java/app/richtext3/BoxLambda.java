/*
 * Deferred composable call that renders either LoadingUi.SkeletonBar or
 * TraceComposables.ProgressBar with stored float, long and Modifier values. Each constructor fixes
 * limit to pick the target: the first sets 0, the second sets 1. invoke receives a Composer and an
 * Integer that is unboxed but not used.
 */
package app.richtext3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme2.TraceComposables;
import placeholder.LoadingUi;
import runtime.ComposerUtils;

public final class BoxLambda implements Function2 {
    public final float critical;
    // Selects which composable invoke() renders.
    public final int limit;
    public final Modifier size;
    public final int warning;
    public final long width;
    public final float withOpacity;

    /**
     * The parameter order (float, long, float, Modifier, int) selects this constructor and
     * therefore SkeletonBar. The (float, Modifier, long, float, int) order selects ProgressBar,
     * and both fill the same fields.
     */
    public BoxLambda(float close, long b2, float networkUtils2, Modifier uiUtils3, int ChatRenderOptions) {
        this.limit = 0;
        this.critical = close;
        this.width = b2;
        this.withOpacity = networkUtils2;
        this.size = uiUtils3;
        this.warning = ChatRenderOptions;
    }

    public BoxLambda(float value, Modifier value2, long contentPadding, float end, int top) {
        this.limit = 1;
        this.critical = value;
        this.size = value2;
        this.width = contentPadding;
        this.withOpacity = end;
        this.warning = top;
    }

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        switch (this.limit) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                // OR-ing 1 into the stored flags forces the lowest bit on before
                // updateChangedFlags, so 6 becomes 7. The default branch does the same.
                int flags = ComposerUtils.updateChangedFlags(this.warning | 1);
                LoadingUi.SkeletonBar(this.critical, this.withOpacity, flags, this.width,
                        composer, this.size);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.warning | 1);
                TraceComposables.ProgressBar(this.critical, this.withOpacity, flags, this.width,
                        composer, this.size);
                return Unit.INSTANCE;
            }
        }
    }
}
