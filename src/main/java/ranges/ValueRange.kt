package ranges

/** The items a picker offers. */
data class ValueRange(val items: List<Any?>)
