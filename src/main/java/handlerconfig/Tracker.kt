package handlerconfig

/** Counts the events the handlers saw. */
class Tracker {
    @JvmField var count: Int = 0

    companion object {
        @JvmField val INSTANCE = Tracker()
    }
}
