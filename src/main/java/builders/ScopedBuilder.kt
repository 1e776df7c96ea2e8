package builders

import selection.ScopeProvider

/** Builds a value from [scope] by [kind]: 11 the text selection's menu model. */
class ScopedBuilder(private val kind: Int, private val scope: ScopeProvider) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> scope.menuModel()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
