package app.chat2

/** A step of a deep search (for example a search decision). */
abstract class GalleryPermissionStatus
