package runtime

/** A composer's current value slot. */
class ComposerImpl(private var current: Any? = null) {
    fun currentValue(): Any? = current

    fun update(value: Any?) {
        current = value
    }
}
