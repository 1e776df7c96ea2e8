package mediascreen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import common.GrokHelpers
import mediacomponent.MediaLibraryComponentImpl
import mediacomponent.MediaLibraryEvent
import mediastate.MediaLibraryState
import screenkit.ScreenScope

/** The media library's top bar: a close button, [topBarHeight] tall. */
@Composable
fun MediaLibraryTopBar(onEvent: (Any?) -> Unit, topBarHeight: MutableState<Dp>) {
    GrokHelpers.CloseScreenButton(onClick = { onEvent(MediaLibraryEvent.Close) }, topBarHeight = topBarHeight.value)
}

/** The media library's body: the content of [state], reporting the header's height into [topBarHeight]. */
@Composable
fun MediaLibraryBody(
    scope: ScreenScope,
    component: MediaLibraryComponentImpl,
    state: State<MediaLibraryState>,
    topBarHeight: MutableState<Dp>,
) {
    Box {
        GrokHelpers.MediaLibraryContent(scope, state.value, component::onEvent) { height ->
            if (height is Dp) topBarHeight.value = height
        }
    }
}
