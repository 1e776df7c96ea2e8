/*
 * A modifier node that measures the one child it wraps under the given constraints into a
 * MeasureResult.
 */
package app.layout;

public interface LayoutModifierNode {
    MeasureResult measure(Density scope, SlotPlaceable measurable, long constraints);
}
