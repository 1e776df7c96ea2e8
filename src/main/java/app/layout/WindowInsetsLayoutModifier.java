/*
 * Layout modifier node that measures its single child, takes the child's size as its own, and
 * attaches rulers from a PlacementBlock built around the wrapped WindowInsets.
 */
package app.layout;

import app.data.LayoutMode;

import modifier.NodeBase;

import app.layout.LayoutModifierNode;

import node.ModifierNodeMarker;

public final class WindowInsetsLayoutModifier extends NodeBase implements LayoutModifierNode, ModifierNodeMarker {

    public final PlacementBlock insetsRulers;
    public WindowInsets wrapped;

    public WindowInsetsLayoutModifier(WindowInsets wrapped) {
        super();
        this.wrapped = wrapped;
        insetsRulers = new PlacementBlock(0, this, wrapped);
    }

    @Override
    public final MeasureResult measure(Density scope, SlotPlaceable measurable, long constraints) {
        // The child gets the incoming constraints untouched, so this node adds no padding and
        // changes no size.
        DrawLayer placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementBlock placementBlock = insetsRulers;
        return scope.layoutWithRulers(width, height, LayoutMode.instance, placementBlock, new RulersPlacement(placeable, 1));

    }

    @Override
    public final Object getKey() {
        // A fixed key string, so every instance reports the same key.
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }
}
