package app.home

import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import conversation.ConversationOutputs
import navigation.deeplink.DefaultLogin
import navigation.deeplink.SuperGrok
import navigation.deeplink.SuperGrokArgs
import upgrade.UpgradeSource

/** Where the home page's conversation leads out to: the pager's history page (settings), the root's upgrade and login screens. */
class HomeOutputs(private val pager: DefaultGrokHomeAndHistoryPagerComponent) : ConversationOutputs {
    override fun showSettings() = pager.updateState(0, true)

    override fun showTeamUpgrade(source: UpgradeSource) = pager.stackHost.open(SuperGrok(SuperGrokArgs(source.name)))

    override fun showUpgradeForFeature(feature: String) = pager.stackHost.open(SuperGrok(SuperGrokArgs(feature)))

    override fun claimProfile() = pager.stackHost.open(DefaultLogin())
}
