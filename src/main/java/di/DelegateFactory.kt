package di

import javax.inject.Provider

/**
 * A provider whose delegate is set after construction, so two providers that need each other can be
 * built (a cycle in the graph). get() before the delegate is set fails.
 */
class DelegateFactory : Provider<Any?> {
    private var delegate: Provider<*>? = null

    fun setDelegate(delegate: Provider<*>) {
        check(this.delegate == null) { "delegate already set" }
        this.delegate = delegate
    }

    override fun get(): Any? = checkNotNull(delegate) { "delegate not set" }.get()
}
