package runtime

/** A snapshot value that can be read. */
interface ObservableValue {
    val value: Any?
}
