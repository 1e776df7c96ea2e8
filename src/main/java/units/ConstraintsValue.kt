package units

/** Layout constraints packed into one Long. */
@JvmInline
value class ConstraintsValue(val packed: Long)
