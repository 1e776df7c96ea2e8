package holder

/**
 * A mutable slot a component keeps one value in; empty until set.
 */
class ValueHolder {
    @JvmField
    var value: Any? = null
}
