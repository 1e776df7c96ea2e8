package app.actions

/** The completion of a page selection: nothing more is done once the page is selected. */
class SelectIndexLambda(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(newPages: Any?, oldPages: Any?): Any? = Unit
}
