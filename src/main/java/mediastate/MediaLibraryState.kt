package mediastate

import media.ImageAsset
import medialibrary.MediaLibraryContent
import medialibrary.MediaLibraryLoading

/** The media library screen: its content and the item a confirmation dialog is open for, if any. */
data class MediaLibraryState(
    val content: MediaLibraryContent = MediaLibraryLoading,
    val pendingDialog: ImageAsset? = null,
)
