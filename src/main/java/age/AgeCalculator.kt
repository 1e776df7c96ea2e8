package age

import java.time.Clock
import javax.inject.Provider
import purchase.ConnectionHolder

/** A user-level binding chosen by [kind]: 4 the clock that ages are computed against. */
class AgeCalculator(private val kind: Int) : Provider<Any> {
    override fun get(): Any =
        when (kind) {
            4 -> ConnectionHolder(Clock.systemUTC())
            else -> throw AssertionError(kind)
        }
}
