package app.input

/** A key event as the Compose input layer hands it on, around the platform event. */
class KeyPress(val nativeEvent: android.view.KeyEvent)

/** The key-event properties that are read through property references. */
object KeyPressProperties {
    /** Whether Ctrl was held when the key event happened. */
    @JvmStatic
    fun isCtrlPressed(key: KeyPress): Boolean = key.nativeEvent.isCtrlPressed
}
