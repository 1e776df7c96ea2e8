/*
 * Measure policy that sizes a layout to its largest child. Every child is measured with the
 * parent's constraints, and the largest width and height are clamped into those constraints. The
 * resulting placeables go to a placement block. The zero- and one-child cases take shortcuts that
 * avoid allocating a list.
 */
package app.layout;

import java.util.ArrayList;

import java.util.List;

import app.data.LayoutMode;

import node.MeasurePolicy;

import unit.Constraints;

import unit.ConstraintUtils;

public final class IntrinsicMeasurePolicy extends MeasurePolicy {

    public IntrinsicMeasurePolicy(String message) {
        super(message);
    }

    @Override
    public final MeasureResult measure(Density scope, List measurables, long constraints) {
        MeasureResult result;
        // With no children, the layout takes the minimum width and height the constraints allow.
        if (measurables.size() == 0) {
            result = scope.layout(
                    Constraints.minWidth(constraints),
                    Constraints.minHeight(constraints),
                    LayoutMode.instance,
                    MainMedia.instance);
        } else if (measurables.size() == 1) {
            // A single child reports its own clamped size. For example, a 300x40 child under a max
            // width of 200 gives a 200x40 layout.
            DrawLayer placeable = ((SlotPlaceable) measurables.get(0)).measure(constraints);
            result =
                    scope.layout(
                    ConstraintUtils.constrainWidth(placeable.width, constraints),
                    ConstraintUtils.constrainHeight(placeable.height, constraints),
                    LayoutMode.instance,
                    new RulersPlacement(placeable, 0));
        } else {
            int maxWidth = 0;
            int maxHeight = 0;
            ArrayList placeableList = new ArrayList<>(measurables.size());
            int count = measurables.size();
            int index = 0;
            while (index < count) {
                Object measurable = measurables.get(index);
                index++;
                DrawLayer placeable = ((SlotPlaceable) measurable).measure(constraints);
                // Width and height maxima are tracked separately, so children of 100x10 and 20x50
                // yield 100x50.
                maxWidth = Math.max(placeable.width, maxWidth);
                maxHeight = Math.max(placeable.height, maxHeight);
                placeableList.add(placeable);
            }
            result = scope.layout(
                    ConstraintUtils.constrainWidth(maxWidth, constraints),
                    ConstraintUtils.constrainHeight(maxHeight, constraints),
                    LayoutMode.instance,
                    new ListPlacement(0, placeableList));
        }
        return result;
    }

    public static final IntrinsicMeasurePolicy UNDEFINED_INTRINSICS_BLOCK = new IntrinsicMeasurePolicy("Undefined intrinsics block and it is required");
}
