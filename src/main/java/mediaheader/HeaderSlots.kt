package mediaheader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.x.grok.R

/** The slots of the media library header: the title at the start, nothing at the end. */
object HeaderSlots {
    val start: @Composable () -> Unit = { Text(stringResource(R.string.media_library_title)) }

    val end: @Composable () -> Unit = {}
}
