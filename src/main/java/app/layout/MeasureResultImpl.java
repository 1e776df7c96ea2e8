/*
 * Plain value holder returned from layout calls. It stores width, height, alignment lines and the
 * placement block, and returns them unchanged.
 */
package app.layout;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureResultImpl implements MeasureResult {

    public final int width;
    public final int height;
    public final Map alignmentLines;
    /**
     * Returned through getPlacementBlock for the caller to run; this class never invokes it.
     */
    public final Function1 placementBlock;

    /**
     * No validation happens here. DelegatingMeasureScope clamps and range-checks the size before
     * constructing one.
     */
    public MeasureResultImpl(int width, int height, Map alignmentLines, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;

    }

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final Function1 getPlacementBlock() {
        return placementBlock;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
