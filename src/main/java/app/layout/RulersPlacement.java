/*
 * The placement block of a layout with one child: the child goes at the top-left corner. kind 0
 * is a measure policy's single child, kind 1 a layout modifier's wrapped child.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RulersPlacement implements Function1 {
    public final DrawLayer placeable;
    public final int kind;

    public RulersPlacement(DrawLayer placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((PlacementScope) scope).place(placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
