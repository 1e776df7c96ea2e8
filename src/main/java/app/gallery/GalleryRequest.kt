package app.gallery

import app.viewer.ViewerItem

/** Opens the media viewer on [items], starting at [index] (-1: none matched). */
data class GalleryRequest(
    val index: Int,
    val items: List<ViewerItem>,
)
