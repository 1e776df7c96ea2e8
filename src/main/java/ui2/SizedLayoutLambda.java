/*
 * Measure step for a layout: it measures the child at the width and height captured here and
 * reports a layout of the child's own size. Placement is left to a PaddedContentLambda, which gets
 * the offsets, the incoming constraints and every value this object holds. SizedLayoutLambda only
 * measures; drawing happens later when the placement callback runs.
 */
package ui2;

import app.data.LayoutMode;

import app.layout.ComposeFlagHolder;
import app.layout.DrawLayer;
import app.layout.MeasureScope;
import app.layout.SlotPlaceable;

import androidx.compose.runtime.MutableState;

import app.unit.ConstraintUtils;
import androidx.compose.ui.unit.Constraints;
import app.unit.Preconditions;

import app.content.ContentHandler;

import app.panes.ContentState;

import kotlin.jvm.functions.Function3;

public final class SizedLayoutLambda implements Function3 {

    public final ContentState contentState;

    public final ComposeFlagHolder flagHolder;

    public final ContentHandler contentHandler;

    public final FloatArrayFlow floatArrayFlow;

    public final MutableState state;

    public final int width;

    public final int height;

    public final int flags;

    public SizedLayoutLambda(int i, int i2, ContentState contentState, int i3, ComposeFlagHolder composeFlagHolder, ContentHandler contentHandler, FloatArrayFlow floatArrayFlow, MutableState mutableState) {
        this.width = i;
        this.height = i2;
        this.contentState = contentState;
        this.flags = i3;
        this.flagHolder = composeFlagHolder;
        this.contentHandler = contentHandler;
        this.floatArrayFlow = floatArrayFlow;
        this.state = mutableState;
    }

    /** Measures at the fixed size and centers the result within the incoming constraints. */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measure = (MeasureScope) obj;
        SlotPlaceable measurable = (SlotPlaceable) obj2;
        Constraints constraints = (Constraints) obj3;
        int i = this.width;
        // Both sizes are checked before measuring. Either one being negative sends the message to
        // Preconditions.throwIllegalArgument, and the non-short-circuit & evaluates both flags.
        boolean z = i >= 0;
        int i2 = this.height;
        boolean z2 = i2 >= 0;
        if (!(z2 & z)) {
            Preconditions.throwIllegalArgument("width and height must be >= 0");
        }
        // width is passed as the first two arguments and height as the last two, so measurement
        // uses the stored size, not the incoming constraints.
        DrawLayer placeable = measurable.measure(ConstraintUtils.create(i, i, i2, i2));
        // The offset is half of how far the child exceeds the constraint, clamped at zero. A width
        // of 300 against 200 gives 50, and 150 against 200 gives -25, which becomes 0.
        int i3 = (placeable.width - Constraints.widthOf(constraints.value)) / 2;
        int i4 = i3 > 0 ? i3 : 0;
        int h = (placeable.height - Constraints.heightOf(constraints.value)) / 2;
        // The layout size is the placeable's, not the constraints'; the vertical offset gets the
        // same clamping as the horizontal one.
        return measure.layout(placeable.width, placeable.height, LayoutMode.EMPTY, new PaddedContentLambda(placeable, i4, h > 0 ? h : 0, constraints, i, i2, this.contentState, this.flags, this.flagHolder, this.contentHandler, this.floatArrayFlow, this.state));
    }
}
