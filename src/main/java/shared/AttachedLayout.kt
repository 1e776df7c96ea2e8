package shared

/** A layout node attached under a precomposed slot, handed to ReusableSlot.onAttachedLayout. */
interface AttachedLayout
