package conversation

/** The chat input's request to open the photo gallery. */
object GalleryEffect
