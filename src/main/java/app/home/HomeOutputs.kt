package app.home

import app.chat.DefaultGrokHistoryRoot
import app.chat.ScreenOpener
import app.grok.homeandhistory.Child
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import conversation.ConversationOutputs
import navigation.deeplink.DefaultLogin
import navigation.deeplink.GrokDeepLink
import navigation.deeplink.HomeAndHistory
import navigation.deeplink.ImageFeed
import navigation.deeplink.Imagine
import navigation.deeplink.SuperGrok
import navigation.deeplink.SuperGrokArgs
import navigation.deeplink.VoiceMode
import upgrade.UpgradeSource

/** Where the home page's conversation leads out to: the pager's history page (settings), the root's upgrade and login screens. */
class HomeOutputs(private val pager: DefaultGrokHomeAndHistoryPagerComponent) : ConversationOutputs {
    /** The history page with its settings on top: the history root's settings click (ScreenOpener 0) puts them over the history list, and leaves them where they are the root. */
    override fun showSettings() {
        pager.updateState(0, true)
        ScreenOpener((pager.childSlots.value.items[0].instance as Child.History).historyChild as DefaultGrokHistoryRoot, 0)()
    }

    override fun showTeamUpgrade(source: UpgradeSource) = pager.stackHost.open(SuperGrok(SuperGrokArgs(source.name)))

    override fun showUpgradeForFeature(feature: String) = pager.stackHost.open(SuperGrok(SuperGrokArgs(feature)))

    override fun claimProfile() = pager.stackHost.open(DefaultLogin())

    /** A conversation opens on the home page; other links open their root screen, as the app's start opens them. */
    override fun onRedirect(link: GrokDeepLink) = when (link) {
        is GrokDeepLink.Conversation -> pager.openDorvoTra(link.id)
        is GrokDeepLink.Imagine -> onOpenPhotos(link)
        is GrokDeepLink.Login -> pager.stackHost.open(DefaultLogin(link))
        GrokDeepLink.Subscriptions -> pager.stackHost.open(SuperGrok(SuperGrokArgs("deeplink")))
        GrokDeepLink.Voice -> pager.stackHost.open(VoiceMode)
        else -> pager.stackHost.open(HomeAndHistory(link))
    }

    override fun onOpenPhotos(link: Imagine) = pager.stackHost.open(ImageFeed(link))
}
