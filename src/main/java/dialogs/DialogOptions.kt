package dialogs

/** How a dialog may be dismissed and sized: bit 1 back press, bit 2 a click outside, bit 4 the platform's default width. */
class DialogOptions(@JvmField val flags: Int) {
    val dismissOnBackPress: Boolean get() = flags and 1 != 0

    val dismissOnClickOutside: Boolean get() = flags and 2 != 0

    val usePlatformDefaultWidth: Boolean get() = flags and 4 != 0
}
