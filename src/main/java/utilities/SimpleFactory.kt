package utilities

import java.time.Clock
import javax.inject.Provider

/** A binding with no inputs; kind 3 is the app's clock. */
class SimpleFactory(private val kind: Int) : Provider<Any> {
    override fun get(): Any = Clock.systemUTC()
}
