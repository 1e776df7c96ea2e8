package units

/** Layout constraints, packed in one value. */
class Constraints(val value: Long)
