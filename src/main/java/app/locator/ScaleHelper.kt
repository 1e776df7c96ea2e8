package app.locator

import app.bounds.BoundsHolder

/** Looks up the value provided to a holder under a key. */
object ScaleHelper {
    /** The value provided under [key]; throws when none was provided. */
    @JvmStatic
    fun get(holder: BoundsHolder, key: Any): Any =
        holder.locals[key] ?: throw IllegalStateException("No value provided for $key")
}
