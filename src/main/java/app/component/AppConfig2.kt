package app.component

/** The app's image settings: how many decoded images the memory cache keeps. */
object AppConfig2 {
    const val MEMORY_CACHE_ENTRIES = 200
}
