package eventcallbacks

import mediacomponent.MediaLibraryEvent

/** Sends one media library event to [onEvent]: kind 16 loads more, kind 17 dismisses the dialog. */
class EventCallback(private val onEvent: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> onEvent(MediaLibraryEvent.LoadMore)
            17 -> onEvent(MediaLibraryEvent.DismissDialog)
        }
    }
}
