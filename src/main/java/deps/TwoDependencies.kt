package deps

/** Two dependency providers, set by name after construction. */
class TwoDependencies() {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
}
