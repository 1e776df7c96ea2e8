package app.ui.components

/** Where a voice input button sits in its row; its corner shape follows from it. */
enum class VoiceButtonState { Start, Middle, End, Standalone }

typealias ButtonPosition = VoiceButtonState

/** A toggle button's two values (icon, label, colour): the first while active, the second otherwise. */
typealias ToggleValues = SelectableState

val ToggleValues.whenActive: Any? get() = selected
val ToggleValues.whenInactive: Any? get() = unselected

/** The voice input buttons' colours (packed). */
object VoiceButtonColors {
    /** The background of a defaulted button while the controls are enabled. */
    val enabledBackground: Long = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.1f).value.toLong()
}
