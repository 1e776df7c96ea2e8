/*
 * A child that can be measured once under packed constraints, giving the layer that places it.
 */
package app.layout;

public interface SlotPlaceable {
    DrawLayer measure(long constraints);
}
