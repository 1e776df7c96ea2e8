package app.chat

import app.navigation.NavigationSource
import com.arkivanov.decompose.ComponentContext

/**
 * The root stack's child factory, a reference to the root's child(Config, ComponentContext) as
 * the compiler would build it (kind, receiver, owner, name, signature, flags, arity): each
 * configuration gets its child from the root's factories.
 */
class HistoryRootChildFactory(
    private val kind: Int,
    private val receiver: DefaultGrokHistoryRoot,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val arity: Int,
) : (Config, ComponentContext) -> GrokHistoryRootComponent.Child {
    override fun invoke(config: Config, context: ComponentContext): GrokHistoryRootComponent.Child =
        when (config) {
            // The history screen closes through the root's back; its media rows wait for the
            // media viewer (the root's media pager child), which is not joined yet.
            Config.History -> HistoryChild(
                receiver.childFactory.create(
                    context,
                    NavigationSource(receiver::onBack, receiver.config::onConversationSelected, {}, receiver::onBack),
                ),
            )
            Config.Settings -> SettingsChild(receiver.settings.create(context, receiver::onBack, receiver.config::onUpgradeRequested))
            Config.Tasks -> TasksChild(receiver.component.create(context))
        }
}
