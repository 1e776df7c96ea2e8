package gallery

/** A parsed node held in a node list, queried by its class. */
interface LocalGalleryState
