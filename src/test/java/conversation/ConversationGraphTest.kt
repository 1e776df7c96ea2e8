package conversation

import ai.x.grok.until
import ai.x.grok.main.GrokActivity
import app.component.AppComponent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import navigation.ChildInstance
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer
import upgrade.UpgradeSource

/** The activity graph's conversation factory builds the page over the user graph's bindings. */
@RunWith(RobolectricTestRunner::class)
class ConversationGraphTest {
    @Test
    fun theGraphBuildsTheConversationPage() = StandInServer.start().use { server ->
        System.setProperty("grok.host", server.url)
        val activity = Robolectric.buildActivity(GrokActivity::class.java).setup().get()
        val graph = (activity.slot.value.child!!.instance as ChildInstance).graph as AppComponent
        val outputs = object : ConversationOutputs {
            override fun showSettings() {}
            override fun showTeamUpgrade(source: UpgradeSource) {}
            override fun showUpgradeForFeature(feature: String) {}
            override fun claimProfile() {}
            override fun onRedirect(link: navigation.deeplink.GrokDeepLink) {}
            override fun onOpenPhotos(link: navigation.deeplink.Imagine) {}
        }
        val page = (graph.conversationComponentFactory.get() as ConversationComponentFactoryImpl)
            .create(DefaultComponentContext(LifecycleRegistry()), ConversationArgs(null), outputs)

        // Its chat child runs on the user's one chat controller.
        val chat = page.childStack.value.active.instance as GrokConversationComponent.Child.Chat
        assertSame(graph.dependencies.chatController.get(), chat.controller)

        // A message sent from the page reaches the stand-in server, and its reply shows.
        page.sendMessage("hi", false)
        val reply = { chat.controller.stateHolder.value.messages.lastOrNull()?.agentMessage?.message }
        until("reply") { reply() == stubserver.ChatStandIn.REPLY }
    }
}
