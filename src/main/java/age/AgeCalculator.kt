package age

import java.time.Clock
import javax.inject.Provider
import purchase.ConnectionHolder

/**
 * The holder of the clock the age check reads today's date from (the user graph binds it under index 4, a
 * binding that takes nothing).
 */
class AgeCalculator(private val index: Int) : Provider<Any> {
    override fun get(): Any = ConnectionHolder(Clock.systemDefaultZone())
}
