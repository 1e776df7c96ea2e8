package app.image.source

/** Where an image action was started: the feed or the full-screen view; value is sent to analytics. */
enum class ImageSource(val value: String) {
    Feed("feed"),
    Library("library"),
    Lightbox("lightbox"),
}
