package platform

/** Shows and hides the software keyboard. */
interface KeyboardController {
    fun hide()
}
