/*
 * Stores every argument of one ScaleMath.renderPanel call, including three changed masks, so the
 * call can be replayed with a fresh Composer. invoke passes the fourteen values in constructor
 * order, sets bit 0 on the first mask only, runs the first two masks through updateChangedFlags
 * and keeps the third mask as is.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import functions.Supplier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.ModalBottomSheetProperties;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    /**
     * First changed mask; it is the only one that gets bit 0 before the replay.
     */
    public final int changed;
    public final int changed1;
    /**
     * Third mask, forwarded exactly as the constructor received it.
     */
    public final int changed2;
    public final ComposableLambda body;
    public final Function2 bottomBar;
    public final float elevation;
    public final Modifier modifier;
    public final ParagraphHolder paragraph;
    public final ModalBottomSheetProperties state;
    public final Function2 topBar;
    public final boolean enabled;
    public final Shape textStyle;
    public final float alpha;
    public final long shadowColor;
    public final Supplier callback;
    public final long containerColor;
    public final long contentColor;

    /**
     * Argument order matches renderPanel's, not the field order. j, j2 and j3 land in
     * containerColor, contentColor and shadowColor, and f and f2 land in alpha and elevation.
     */
    public ScaffoldLambda(Supplier supplier, Modifier modifier, ParagraphHolder paragraphHolder, float f, boolean z, Shape textStyleSpec, long j, long j2, float f2, long j3, Function2 function2, Function2 function22, ModalBottomSheetProperties scaffoldConfig, ComposableLambda other, int i, int i2, int i3) {
        this.callback = supplier;
        this.modifier = modifier;
        this.paragraph = paragraphHolder;
        this.alpha = f;
        this.enabled = z;
        this.textStyle = textStyleSpec;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f2;
        this.shadowColor = j3;
        this.topBar = function2;
        this.bottomBar = function22;
        this.state = scaffoldConfig;
        this.body = other;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a stored mask of 0 reaches updateChangedFlags as 1.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed1);
        // the default-mask flags are passed through unchanged
        int defaultFlags = this.changed2;
        ScaleMath.renderPanel(this.callback, this.modifier, this.paragraph, this.alpha, this.enabled, this.textStyle, this.containerColor, this.contentColor, this.elevation, this.shadowColor, this.topBar, this.bottomBar, this.state, this.body, composer, updateChangedFlags, updateChangedFlags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
