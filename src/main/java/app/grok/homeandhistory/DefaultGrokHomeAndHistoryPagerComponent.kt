/*
 * Holds the home and history pager. Its pages come from childSlots, which is driven by pagerSlots
 * and restored through ConfigSerializers. A separate shared conversation slot is driven by
 * sharedSlots. A StateFlow carries ImageFeedContent. Properties start in declaration order, so
 * scope, pagerSlots and sharedSlots exist before the slots that use them. Calling updateState both
 * flags loading and selects a page. The selection reports new and old pages to ComponentCallback,
 * which launches PageChangeJob.
 */
package app.grok.homeandhistory

import app.chat2.ChatUtils
import homeui.HomeComponentFactoryImpl as ChatViewModel
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import app.home.HomeComponent
import app.navigation.selectPage
import app.navigation.PagesNavigation as ChildSlots
import app.childpages.ChildPagesFactory.childPages as ChildSlotsHolder
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DefaultGrokHomeAndHistoryPagerComponent(
    val componentContext: ComponentContext,
    args: ConfigArgs,
    val stackHost: ImageFeedInput,
    val homeHost: ChatViewModel,
    val pagerHost: ChatStateFactory,
    val stateStore: DorvoTraRepository,
    instanceKeeper: AppScope
) : ComponentContext by componentContext {

    /**
     * This scope runs the PageChangeJob and DelayedLoadJob coroutines launched by the callbacks.
     */
    val scope = ChatUtils.newScope(this, instanceKeeper)

    /**
     * The same navigation object drives childSlots and is the one that selectPage moves.
     */
    val pagerSlots = ChildSlots(3)

    /**
     * Pages are created by the child method referenced through ChildFactoryRef. Its JVM signature
     * must match that method exactly. Initial configurations come from ConfigArgsLambda(args, 0).
     */
    val childSlots = ChildSlotsHolder(
        componentContext = this,
        value = pagerSlots,
        serializer = ConfigSerializers.serializer(),
        configurations = ConfigArgsLambda(args, 0),
        factory = ChildFactoryRef(
            2,
            this,
            DefaultGrokHomeAndHistoryPagerComponent::class.java,
            "child",
            "child(Lcom/x/grok/homeandhistory/DefaultGrokHomeAndHistoryPagerComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/x/grok/homeandhistory/GrokHomeAndHistoryPagerComponent\$Child;",
            0,
            3
        ),
        handleBackButton = 24
    )

    /**
     * Must be declared before dorvoTra, which navigates with it. The slot factory's
     * DismissReference also captures it.
     */
    val sharedSlots = SharedSlots()

    /**
     * The conversation slot is stored under the key "shared_conversation", and its children are
     * built by ComponentCallback with size 0.
     */
    val dorvoTra = ChatUtils.childSlot(
        this,
        sharedSlots,
        DorvoTraConfig.serializer(),
        ConfigArgsLambda(args, 1),
        "shared_conversation",
        true,
        ComponentCallback(this, 0)
    )

    val stateFlow = MutableStateFlow(ImageFeedContent(true))

    /**
     * Read-only view of stateFlow. Only updateState changes it.
     */
    val state: StateFlow<ImageFeedContent> = this.stateFlow.asStateFlow()

    fun updateState(
        index: Int,
        isLoading: Boolean
    ) {
        // copy gets isLoading as its first positional argument, and the rest of the state is kept.
        stateFlow.update { it.copy(isLoading) }
        // Page 1 is the home page. DelayedLoadJob calls updateState(1, true) after opening a
        // conversation.
        selectPage(pagerSlots, index, ComponentCallback(this, 1))
    }

    // Hands the conversation to the top child of the home page, if that child shows a conversation.
    internal fun openDorvoTra(conversationId: String) {
        // Nothing happens when there are fewer than two pages or page 1 is not a HomeComponent.
        val home = this.childSlots.value.items.getOrNull(1)?.instance?.component as? HomeComponent
        if (home != null) {
            // A HomeComponent that is not a DefaultHomeComponent fails this cast with an
            // exception. An empty page list does nothing.
            val lastChild = (home as DefaultHomeComponent).pages.value.items.lastOrNull()
            if (lastChild != null) {
                val child = lastChild.instance
                if (child is ConversationChild) {
                    // Only a ConversationChild on top is told to open the conversation. Other
                    // child types are ignored.
                    child.component.openConversation(app.data.ConversationId(conversationId), false)
                }
            }
        }
    }
}
