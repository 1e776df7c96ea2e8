/*
 * The scope a layout node measures in: a density that also builds the MeasureResult of a layout
 * from its size, its alignment lines and the block that places its children.
 */
package app.layout;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface Density extends androidx.compose.ui.unit.Density {
    /** The same, with no rulers. */
    default MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return layoutWithRulers(width, height, alignmentLines, null, placementBlock);
    }

    /** The result of a layout that also provides rulers (rulers may be null). */
    MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock);

    // Unit conversions (Compose's Density members, by name): sizes and units packed in longs.

    long dpSizeToSize(long dpSize);

    long sizeToDpSize(long size);

    float spToPx(long sp);

    float spToDp(long sp);

    int roundSpToPx(long sp);

    long intPxToSp(int px);

    long pxToSp(float px);

    long dpToSp(float dp);

    float intPxToDp(int px);

    float pxToDp(float px);

    float dpToPx(float dp);

    int roundDpToPx(float dp);
}
