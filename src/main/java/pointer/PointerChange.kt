package pointer

/** One pointer in an event: its [id], whether it is [pressed], and its [position]. */
class PointerChange(@JvmField val id: Long, @JvmField val pressed: Boolean, @JvmField val position: Long)
