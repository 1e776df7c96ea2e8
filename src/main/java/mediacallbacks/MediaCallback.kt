package mediacallbacks

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import media.ImageAsset
import mediacomponent.MediaLibraryEvent

/**
 * Callbacks of the media library screen, by kind: 27 confirms the pending dialog ([first] is the
 * event sink, [second] the item); 26 reports a measured header height ([first] is the density,
 * [second] takes the height in dp).
 */
class MediaCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit, (LayoutCoordinates) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            27 -> (first as (Any?) -> Unit).invoke(MediaLibraryEvent.ConfirmDialog(second as ImageAsset))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        when (kind) {
            26 -> {
                val density = first as Density
                (second as (Any?) -> Unit).invoke(with(density) { coordinates.size.height.toDp() })
            }
        }
    }
}
