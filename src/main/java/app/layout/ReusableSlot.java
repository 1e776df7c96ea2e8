/*
 * A slot must be disposable. Measurement callbacks, slot type, offsets and attached-layout
 * notification are optional and default to no-ops or zero.
 */
package app.layout;

import shared.AttachedLayout;

public interface ReusableSlot {

    public void dispose();

    public default void onSlotMeasured(int slotType, long offset) {
    }

    public default int getSlotType() {
        return 0;
    }

    public default long getSlotOffset(int index) {
        return 0L;
    }

    public default void onAttachedLayout(AttachedLayout attachedLayout) {
    }
}
