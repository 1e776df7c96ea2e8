package input

/** The chat input's callbacks. */
class ChatInput(@JvmField val onModelSelectorClicked: () -> Unit)
