package routes

/** Opens the conversation [id]. */
class ConversationLink(private val id: String) : Link {
    fun id(): String = id
}
