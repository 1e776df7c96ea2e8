package app.ui.animation

import androidx.compose.runtime.Composer

/**
 * The fixed slots of UiComponents.ConfirmDialog. No file shows that dialog's icon, title or text
 * (nothing calls ConfirmDialog), so it has no icon and its title and text slots draw nothing.
 */
object ContentContext {
    val iconContent: ((Composer, Int) -> Unit)? = null
    val titleContent: (Composer, Int) -> Unit = { _, _ -> }
    val textContent: (Composer, Int) -> Unit = { _, _ -> }
}
