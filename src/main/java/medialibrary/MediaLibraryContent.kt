package medialibrary

import media.ImageAsset

/** What the media library body shows. */
sealed interface MediaLibraryContent

data object MediaLibraryEmpty : MediaLibraryContent

data object MediaLibraryLoading : MediaLibraryContent

/** The media loaded so far; [hasMore] while further pages can be loaded. */
data class MediaLibraryLoaded(val items: List<ImageAsset>, val hasMore: Boolean) : MediaLibraryContent
