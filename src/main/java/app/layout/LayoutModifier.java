/*
 * Modifier node that measures one child under given constraints into a MeasureResult.
 */
package app.layout;

import modifier.ModifierNodeBase;

public interface LayoutModifier extends ModifierNodeBase {
    public MeasureResult measure(Density measureScope, SlotPlaceable measurable, long constraints);
}
