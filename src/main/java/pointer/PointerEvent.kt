package pointer

/** The pointers that changed together. */
class PointerEvent(@JvmField val changes: List<PointerChange>)
