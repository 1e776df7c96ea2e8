package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.ui.components.IconSource

/** The app's icons. */
object AppIcons {
    /** A downward chevron on a 24 x 24 grid: a menu opens below. */
    val DropdownArrow: ImageVector by lazy {
        ImageVector.Builder("DropdownArrow", 24.dp, 24.dp, 24f, 24f).path(
            fill = null,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = 2f,
        ) {
            moveTo(6f, 9f)
            lineTo(12f, 15f)
            lineTo(18f, 9f)
        }.build()
    }

    /** A cross of two strokes on a 24 x 24 grid. */
    val Close: ImageVector by lazy {
        ImageVector.Builder("Close", 24.dp, 24.dp, 24f, 24f).path(
            fill = null,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = 2f,
        ) {
            moveTo(6f, 6f)
            lineTo(18f, 18f)
            moveTo(18f, 6f)
            lineTo(6f, 18f)
        }.build()
    }

    /** The voice input bar's microphone, speaker, more-options and end icons. */
    val mutedMicrophone = IconSource(R.drawable.ic_vector_grok_microphone_off, false)
    val microphone = IconSource(R.drawable.ic_vector_grok_microphone, false)
    val mutedSpeaker = IconSource(R.drawable.ic_vector_grok_sound_off, false)
    val speaker = IconSource(R.drawable.ic_vector_grok_sound_on, false)
    val moreOptions = IconSource(R.drawable.ic_menu, false)
    val disconnect = IconSource(R.drawable.ic_vector_grok_close, false)

    /** The task view's pause, resume and share icons. */
    val Pause = app.icons.IconResource(R.drawable.ic_vector_pause, false)
    val Resume = app.icons.IconResource(R.drawable.ic_vector_resume, false)
    val share = app.icons.IconResource(R.drawable.ic_vector_share, false)
}
