package app.home

/** The completion callback of a home slot navigation; kind names the navigation. */
class HomeAction(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
    }
}
