package conversation

/** Five dependency providers, set by name after construction, in the order the factory that takes them reads them; kind is the graph's binding index. */
class FiveDependencies(@JvmField val kind: Int) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
}
