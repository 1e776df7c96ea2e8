package saving

/** Turns a value into what can be saved. */
fun interface Saver {
    fun save(holder: SaveableHolder, value: Any): Any?
}
