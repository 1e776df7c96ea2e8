package v4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One row of a timeline: [content] with the timeline's vertical spacing. */
@Composable
fun TimelineItem(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier.padding(vertical = 6.dp)) {
        content()
    }
}
