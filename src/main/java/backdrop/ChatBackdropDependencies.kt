package backdrop

/** The chat backdrop component factory's dependencies, set by name after construction. */
class ChatBackdropDependencies() {
    @JvmField var mainContext: Any? = null
    @JvmField var authService: Any? = null
    @JvmField var credentialsRepository: Any? = null
}
