package handlerconfig

/** The handlers' event tracker. */
class Tracker {
    companion object {
        @JvmField val INSTANCE = Tracker()
    }
}
