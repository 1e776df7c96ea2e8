package saveable

/** Which values may be saved. */
fun interface SaverConfig {
    fun canBeSaved(value: Any): Boolean
}
