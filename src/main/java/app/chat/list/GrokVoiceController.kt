package app.chat.list

/**
 * The name the media list's click event (OnMediaItemClicked) uses for the list's item: a history
 * item with its own loading flag.
 */
typealias GrokVoiceController = Item
