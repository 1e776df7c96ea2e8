/*
 * Reports whether the owner's latest text layout was made for its current text. Variants 0 and 1
 * return false when there is no owner, and otherwise delegate to the variant 2 check.
 */
package app.callbacks


class ConditionAction(val owner: TextLinks?, val variant: Int) : () -> Boolean {

    override fun invoke(): Boolean {
        return when (variant) {
            0 -> if (owner != null) ConditionAction(owner, 2).invoke() else false
            1 -> if (owner != null) ConditionAction(owner, 2).invoke() else false
            else -> {
                // Variant 2 and higher assume an owner and throw when it is null.
                val links = owner!!
                val text = links.text
                val textLayoutResult = links.layoutResult.value
                // True when the last layout was made for the current text
                text == textLayoutResult?.layoutInput?.text
            }
        }
    }
}
