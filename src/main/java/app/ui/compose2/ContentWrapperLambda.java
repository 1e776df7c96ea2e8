/*
 * Holds every argument of one ScaleMath.renderContent call so that call can be made again later
 * with the same values. invoke takes the Composer, rebuilds the two changed masks and forwards all
 * fifteen values in constructor order. Nothing is recomputed between calls; the fields keep the
 * same object references the creator passed in.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import functions.Supplier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.animation.core.Animatable;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    /**
     * First changed mask for renderContent; invoke sets its lowest bit before passing it on.
     */
    public final int changed;
    /**
     * Second changed mask, passed on without bit 0 being set, so only the first mask carries that
     * bit.
     */
    public final int changed1;
    public final Function1 callback;
    public final ComposableLambda body;
    public final CoroutineScope scope;
    public final boolean enabled;
    public final Function2 footer;
    public final Function2 header;
    public final ParagraphHolder paragraph;
    public final Shape textStyle;
    public final long start;
    public final long end;
    public final float fraction;
    public final float ratio;
    public final Modifier modifier;
    public final Animatable valueSupplier;
    // content 字段用于存储 Supplier 类型
    public final Supplier content;

    /**
     * Parameters follow renderContent's argument order rather than the field order above. When a
     * value is added, both the constructor and the call in invoke must be kept in step.
     */
    public ContentWrapperLambda(Animatable supplier, CoroutineScope taskScope, Supplier contentSupplier, Function1 function1, Modifier modifier, ParagraphHolder paragraphHolder, float f, boolean z, Shape textStyleSpec, long j, long j2, float f2, Function2 function2, Function2 function22, ComposableLambda other, int i, int i2) {
        this.valueSupplier = supplier;
        this.scope = taskScope;
        this.content = contentSupplier;
        this.callback = function1;
        this.modifier = modifier;
        this.paragraph = paragraphHolder;
        this.fraction = f;
        this.enabled = z;
        this.textStyle = textStyleSpec;
        this.start = j;
        this.end = j2;
        this.ratio = f2;
        this.header = function2;
        this.footer = function22;
        this.body = other;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored mask of 6 becomes 7 after the OR and before updateChangedFlags sees it;
        // renderContent receives the result.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed1);
        ScaleMath.renderContent(this.valueSupplier, this.scope, this.content, this.callback, this.modifier, this.paragraph, this.fraction, this.enabled, this.textStyle, this.start, this.end, this.ratio, this.header, this.footer, this.body, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
