package app.ui.theme

import androidx.compose.ui.platform.LocalInspectionMode

/** Whether the composition is a preview (inspection mode): remote images show a placeholder there. */
object PreviewModeLocal {
    val local = LocalInspectionMode
}
