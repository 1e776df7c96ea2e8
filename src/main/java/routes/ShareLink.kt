package routes

/** A shared conversation [id]. */
data class ShareLink(val id: String) : Link
