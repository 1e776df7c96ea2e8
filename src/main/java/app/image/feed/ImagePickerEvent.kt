package app.image.feed

/** An event of the image picker: a photo was picked, or the picker was closed. */
interface ImagePickerEvent {
    data object CloseClicked : ImagePickerEvent
}

/** The name PhotoSelected gives the picker's events. */
typealias PhotoPickerEvent = ImagePickerEvent
