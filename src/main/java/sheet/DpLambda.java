/*
 * Supplies the result of scaling the stored float through the stored ItemScope each time it is
 * invoked. Both branches of kind run the same call, so kind has no effect on the value.
 */
package sheet;

import functions.Supplier;

import scope.ItemScope;

public final class DpLambda implements Supplier {
    public final int kind;
    public final ItemScope density;
    public final float value;

    public DpLambda(ItemScope density, float value, int kind) {
        this.kind = kind;
        this.density = density;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.density.scale(this.value);
            default:
                return this.density.scale(this.value);
        }
    }
}
