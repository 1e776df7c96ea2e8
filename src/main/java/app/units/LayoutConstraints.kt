package app.units

/** Layout constraints packed in a long. */
class LayoutConstraints(val packed: Long) {
    companion object {
        /** The maximum width of [packed] constraints (Compose's Constraints layout). */
        @JvmStatic
        fun maxWidth(packed: Long): Int = androidx.compose.ui.unit.Constraints(packed).maxWidth
    }
}
