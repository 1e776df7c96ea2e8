/*
 * The placement block of a layout whose children are stacked: each child goes at the top-left
 * corner, in order (kind 0).
 */
package app.layout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListPlacement implements Function1 {
    public final int kind;
    public final List placeables;

    public ListPlacement(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object scope) {
        for (Object placeable : placeables) {
            ((PlacementScope) scope).place((DrawLayer) placeable, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
