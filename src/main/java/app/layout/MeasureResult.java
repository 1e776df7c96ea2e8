package app.layout;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The outcome of measuring a layout: its size, its alignment lines and the block that places its
 * children.
 */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    Function1 getPlacementBlock();

    void placeChildren();
}
