package app.factory

import provider.Initializer

/**
 * An app initializer: tag says which object it holds (0 the satisfaction manager, 1 the app
 * lifecycle tracker, 2 the update checker); building the object is what starts it.
 */
class TaggedFactory(val tag: Int, val target: Any) : Initializer {
    override fun get(): Any = target
}
