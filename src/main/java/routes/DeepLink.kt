package routes

/** A link into a screen other than the main ones. */
data class DeepLink(val uri: String) : Link
