/*
 * The scope a layout node measures in: a density that also builds the MeasureResult of a layout
 * from its size, its alignment lines and the block that places its children.
 */
package app.layout;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface Density extends androidx.compose.ui.unit.Density {
    MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
