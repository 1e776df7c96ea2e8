/*
 * Handle that exposes a subcomposition's slot, whether it is active, and cancellation.
 */
package app.layout;

public interface SubcomposeHandle {

    public ReusableSlot getSlotHandle();

    public boolean isActive();

    public void cancel();
}
