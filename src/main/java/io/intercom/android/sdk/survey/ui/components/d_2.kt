package io.intercom.android.sdk.survey.ui.components

/**
 * Merged lambdas of the app's composables, chosen by [kind]. Kind 25: a message's link handler
 * where the caller gives none (ui5 MarkdownContentRenderer): a link's destination is ignored.
 */
class d_2(private val kind: Int) : (String) -> Unit {
    override fun invoke(destination: String) {
        when (kind) {
            25 -> Unit
            else -> throw IllegalStateException("d_2 kind $kind")
        }
    }
}
