package app.grok.homeandhistory

import app.chat.HistoryRootCallbacks
import app.data.ConversationId
import app.home.HomeOutputs
import com.arkivanov.decompose.ComponentContext

/**
 * The pager's page factory, a reference to the pager's child(Config, ComponentContext) as the
 * compiler would build it (arity, receiver, owner, name, signature, flags, kind): History gets the
 * history root from the sidebar factory (back at its root selects Home, a picked conversation opens
 * on Home, an upgrade asked for from its settings opens the upgrade screen), Home the home component.
 */
internal class ChildFactoryRef(
    private val arity: Int,
    private val receiver: DefaultGrokHomeAndHistoryPagerComponent,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : (Config, ComponentContext) -> Child {
    override fun invoke(config: Config, context: ComponentContext): Child =
        when (config) {
            History -> Child.History(
                receiver.pagerHost.create(context, object : HistoryRootCallbacks {
                    override fun onFinished() = receiver.updateState(1, true)

                    override fun onConversationSelected(id: ConversationId) {
                        ConfigCallback(0, receiver).invoke(id)
                    }

                    override fun onUpgradeRequested(source: String) = HomeOutputs(receiver).showUpgradeForFeature(source)
                })
            )
            is Home -> Child.Home(receiver.homeHost.create(context, config, receiver))
        }
}
