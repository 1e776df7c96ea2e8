package app.protocol

/** A JSON text to read; [peekedToken] is the strictness: 0 lenient, 1 legacy strict, 2 strict. */
class JsonSource(@JvmField val text: String, @JvmField var peekedToken: Int = 1) {
    fun restore(mode: Int) {
        peekedToken = mode
    }

    override fun toString(): String = "JsonSource at ${text.take(32)}"
}
