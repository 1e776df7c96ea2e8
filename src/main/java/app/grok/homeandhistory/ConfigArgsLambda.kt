package app.grok.homeandhistory

import app.data.ConversationId
import com.arkivanov.decompose.router.pages.Pages
import navigation.deeplink.GrokDeepLink
import navigation.deeplink.Imagine

/**
 * The pager's starting values from its args. kind 0: the pages, History then Home, with Home
 * selected; a chat link gives Home its conversation and an imagine link its deep link. Any other
 * kind: the shared-conversation slot, open only for a share link.
 */
@Suppress("UNCHECKED_CAST")
internal class ConfigArgsLambda<T>(
    private val args: ConfigArgs,
    private val kind: Int,
) : () -> T {
    override fun invoke(): T {
        val link = args.link
        return (when (kind) {
            0 -> Pages(
                items = listOf(
                    History,
                    Home((link as? GrokDeepLink.Conversation)?.let { ConversationId(it.id) }, link as? Imagine),
                ),
                selectedIndex = 1,
            )
            else -> (link as? GrokDeepLink.Share)?.let { DorvoTraConfig(it.id, it.url) }
        }) as T
    }
}
