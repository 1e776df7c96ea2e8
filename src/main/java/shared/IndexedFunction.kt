package shared

import app.handler.BaseHandler

/** A deferred call chosen by [kind]: 7 makes [target]'s (a BaseHandler's) state. */
class IndexedFunction(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            7 -> (target as BaseHandler).createState()
            else -> throw IllegalArgumentException("kind $kind")
        }
}
