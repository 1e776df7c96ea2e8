package app.material

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A tab's heights (material3's): with text and icon, with one of them, and the icon's distance above the text's baseline. */
object TabSizes {
    val combinedHeight = 72.dp
    val singleHeight = 48.dp
    val extraHeight = 20.sp
}
