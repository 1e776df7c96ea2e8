package lambdas

import textinput.TextSnapshot

/** Picks what a flow is compared by: 15 a text's selection. */
class KeySelector(private val kind: Int) : (TextSnapshot) -> Any? {
    override fun invoke(value: TextSnapshot): Any? =
        when (kind) {
            15 -> value.selection
            else -> value
        }
}
