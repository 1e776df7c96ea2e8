package identity

/**
 * Whose data a component serves: a signed-in user's id, or [Anonymous] for an anonymous
 * credential. Equal ids mean the same user.
 */
data class UserId(val id: String) {
    companion object {
        val Anonymous = UserId("")

        /** No stored credential: the same id as [Anonymous]. */
        val NONE = Anonymous
    }
}
