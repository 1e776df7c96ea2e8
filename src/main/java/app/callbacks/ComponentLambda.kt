package app.callbacks

/** The completion of a component's page selection ([component] is the pager): nothing more is done. */
class ComponentLambda(val kind: Int, val component: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(newPages: Any?, oldPages: Any?): Any? = Unit
}
