package platform

/** The window's focus, set by the host when it changes. */
class WindowInfoImpl(@JvmField var focused: Boolean = false) : WindowInfo {
    override fun isWindowFocused(): Boolean = focused
}
