package handles

/** A press on a selection handle: its [owner] and whether it is the start handle. */
class HandlePress(@JvmField val kind: Int) {
    @JvmField var owner: Any? = null
    @JvmField var isStartHandle: Boolean = false
}
