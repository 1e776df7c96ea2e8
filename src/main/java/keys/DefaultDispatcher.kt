package keys

/** The image loader's extras key of the coroutine dispatcher it decodes on. */
object DefaultDispatcher {
    @JvmField val KEY = ExtraKey("dispatcher")
}
