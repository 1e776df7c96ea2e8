package unit

/** The bounds of packed Compose Constraints, for Java callers. */
object Constraints {
    @JvmStatic
    fun minWidth(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minHeight
}
