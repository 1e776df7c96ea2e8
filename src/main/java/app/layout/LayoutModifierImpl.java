/*
 * Layout modifier node whose measurement is delegated entirely to a replaceable Function3 block.
 */
package app.layout;

import kotlin.jvm.functions.Function3;

import modifier.NodeBase;

import app.layout.LayoutModifierNode;

import androidx.compose.ui.unit.Constraints;

public final class LayoutModifierImpl extends NodeBase implements LayoutModifierNode {

    public Function3 measureBlock;

    @Override
    public final MeasureResult measure(Density scope, SlotPlaceable measurable, long constraints) {
        // The constraints are boxed into a Constraints object for the block. The block's return
        // value must be a MeasureResult, or the cast throws ClassCastException.
        Object result = this.measureBlock.invoke(scope, measurable, runtime.LayoutUtils.constraints(constraints));
        return (MeasureResult)result;

    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
