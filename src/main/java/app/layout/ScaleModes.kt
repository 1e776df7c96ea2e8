package app.layout

import androidx.compose.ui.layout.ContentScale

/** The content scale a remote image takes when its caller gives none. */
object ScaleModes {
    val DEFAULT: ContentScale = ContentScale.Fit
}
