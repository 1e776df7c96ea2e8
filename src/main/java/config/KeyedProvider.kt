package config

import javax.inject.Provider

/** A keyed binding of the value its source provides (kind is the graph's binding key). */
class KeyedProvider(private val source: Any?, private val kind: Int) : Provider<Any?> {
    override fun get(): Any? = (source as Provider<*>).get()
}
