package results

/** A packed offset result (x in the high, y in the low 32 bits). */
@JvmInline
value class ActionResult(val packed: Long)
