package settings.stack

/** Runs when a navigation of the settings stack is done; the stack needs nothing done then. */
class NavigationCompletion(private val kind: Int) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) = Unit
}
