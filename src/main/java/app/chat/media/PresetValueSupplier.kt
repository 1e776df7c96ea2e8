/*
 * Supplies either mutable state wrapping the list or the list's third element as an Int, chosen by
 * mode.
 */
package app.chat.media

class PresetValueSupplier(
    val mode: Int,
    val list: List<Any?>
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            0x00 -> androidx.compose.runtime.mutableStateOf(list)
            else -> list[2] as Int
        }
}
