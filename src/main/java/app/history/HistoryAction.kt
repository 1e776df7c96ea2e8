package app.history

/** The completion callback of a history slot navigation; kind names the navigation. */
class HistoryAction(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
    }
}
