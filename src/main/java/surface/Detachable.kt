package surface

/** A surface that can be let go of by what it was attached to. */
interface Detachable {
    fun detach()
}
