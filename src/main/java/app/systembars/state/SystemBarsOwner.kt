package app.systembars.state

/** The id of the owner whose system bar state is in force, if any. */
object SystemBarsOwner {
    var current: String? = null
}
