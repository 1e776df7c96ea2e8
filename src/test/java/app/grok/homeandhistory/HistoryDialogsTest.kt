package app.grok.homeandhistory

import ai.x.grok.requests
import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.signInTestUser
import ai.x.grok.texts
import ai.x.grok.until
import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.ImageComposeScene
import com.squareup.wire.ProtoAdapter
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.billing.SuperGrokWithUpgradeComponent
import app.component.GrokComponentWrapper
import app.ui.describedNodes
import pellevo.CreateMediaPostRequest
import pellevo.LikeMediaPostRequest
import ai.x.grok.answers
import app.chat.DefaultGrokHistoryRoot
import app.chat.ScreenOpener
import app.chat.TasksChild
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.TaskMode
import app.grok.tasks.TaskOptions
import app.pages.PagesComponent
import com.arkivanov.decompose.router.pages.ChildPages
import kotlinx.datetime.LocalTime
import pellevo_v2.GetUserTasksResponse
import task.overlay.TaskOverlayComponent
import ai.x.grok.main.ActivityGraph
import app.imagefeed.GrokModelRepo
import model.ModelId
import modelselector.DefaultModelRepository
import app.grok.SessionState
import app.grok.UserCredential
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import app.ui.profile.UserProfileComponentImpl
import credentials.CredentialsRepository
import app.ui.click
import app.ui.scene
import app.ui.semanticsNodes
import app.ui.settle
import app.ui.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import rootsettings.SettingsRootScreen
import settings.stack.GrokSettingsStackComponent
import settings.stack.SettingsStackComponent
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.CreateConversationRequest
import pellevo.SoftDeleteAllConversationsRequest
import pellevo.UserSettings
import androidx.compose.ui.state.ToggleableState
import pellevo.ImageGeneration
import pellevo.ListImageGenerationsRequest
import pellevo.ListImageGenerationsResponse
import pellevo.ListConversationsRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.UpdateConversationRequest
import ai.x.grok.R
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** On the History page, a row menu's Delete and Rename open their dialogs, whose confirm changes the server's conversations (a cancel nothing); a search's result opens (none matching says so), a media row's long press deletes; the list's end loads its next page; Settings opens the settings, whose recently deleted screen restores one into the list. */
@RunWith(RobolectricTestRunner::class)
class HistoryDialogsTest {
    private val server = standInServer()

    @After
    fun stop() = server.close()

    private lateinit var activity: GrokActivity

    /** The root stack's value. */
    private val root get() = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value

    /** Starts the app on a chat link and turns its pager to the History page, drawn in a scene. */
    private fun historyPage(): Pair<DefaultGrokHomeAndHistoryPagerComponent, ImageComposeScene> {
        activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val pager = root.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        pager.updateState(0, true)
        return pager to activity.scene()
    }

    @Test
    fun theRowMenuDeletesAndRenamesConversations() = runBlocking {
        signInTestUser()
        val chat = standInClients().chatClient()
        repeat(2) { chat.CreateConversation().executeBlocking(CreateConversationRequest()) }
        val (_, scene) = historyPage()
        val list = { chat.ListConversations().executeBlocking(ListConversationsRequest()).conversations }
        try {
            repeat(50) { if (scene.semanticsNodes().none { texts(it) == listOf("\u22EF") }) scene.settle() }
            scene.click("\u22EF")
            scene.click("Delete")
            scene.click("Delete")
            repeat(50) { if (list().size != 1) scene.settle() }
            scene.click("\u22EF")
            scene.click("Rename")
            scene.semanticsNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Trip plans"))
            scene.click("Rename")
            repeat(50) { if (list().firstOrNull()?.title != "Trip plans") scene.settle() }
            // The row shows its new name.
            until("renamed row") { scene.settle(); "Trip plans" in scene.texts() }
        } finally {
            scene.close()
        }
        assertEquals(listOf("Trip plans"), list().map { it.title })
    }

    /** A row menu's Delete cancelled closes its dialog and deletes nothing. */
    @Test
    fun aCancelledDeleteKeepsTheConversation() = runBlocking {
        signInTestUser()
        standInClients().chatClient().CreateConversation().executeBlocking(CreateConversationRequest())
        val deleted = server.requests("/pellevo.Chat/SoftDeleteConversation", SoftDeleteConversationRequest.ADAPTER)
        val (_, scene) = historyPage()
        try {
            scene.click("\u22EF")
            scene.click("Delete")
            scene.click("Cancel")
            repeat(3) { scene.settle() }
            assertFalse("Cancel" in scene.texts())
        } finally {
            scene.close()
        }
        assertTrue(deleted.isEmpty())
    }

    /** A conversation found by the History page's search opens on Home when its result is tapped. */
    @Test
    fun aSearchResultOpensItsConversationOnHome() = runBlocking {
        signInTestUser()
        val chat = standInClients().chatClient()
        val id = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(id, "Trip plans"))
        val (pager, scene) = historyPage()
        try {
            search(scene, "trip")
            until("search result") { scene.settle(); "Trip plans" in scene.texts() && "Conversations" !in scene.texts() }
            scene.click("Trip plans")
            until("Home") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); pager.childSlots.value.selectedIndex == 1 }
        } finally {
            scene.close()
        }
        val home = ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        assertEquals(id, home.component.getConversationState().stateHolder.value.conversationId?.value)
    }

    /** A History search that matches nothing shows its empty state. */
    @Test
    fun aSearchWithNoMatchSaysSo() = runBlocking {
        signInTestUser()
        val (_, scene) = historyPage()
        try {
            search(scene, "zzz")
            until("empty state") { scene.settle(); "No results" in scene.texts() }
        } finally {
            scene.close()
        }
    }

    /** Types [keyword] into the History page's search field and runs it from the keyboard. */
    private fun search(scene: ImageComposeScene, keyword: String) {
        until("search field") { scene.settle(); "Search" in scene.texts() }
        scene.semanticsNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(keyword))
        scene.settle()
        scene.semanticsNodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
    }

    /** A long-pressed row of the History page's media list asks first; confirmed, its conversation is soft-deleted on the server. */
    @Test
    fun aLongPressedMediaRowIsDeletedOnceConfirmed() = runBlocking {
        signInTestUser()
        val id = standInClients().chatClient().CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        // The stand-in generates no images: here its list holds one of this conversation's.
        server.routes.unary("/pellevo.Chat/ListImageGenerations", ListImageGenerationsRequest.ADAPTER, ListImageGenerationsResponse.ADAPTER) { _, _ ->
            ListImageGenerationsResponse(generations = listOf(ImageGeneration(image_url = "imagine/x.png", response_id = "r1", conversation_id = id)))
        }
        val deleted = server.requests("/pellevo.Chat/SoftDeleteConversation", SoftDeleteConversationRequest.ADAPTER)
        val (_, scene) = historyPage()
        val row = { scene.semanticsNodes().lastOrNull { SemanticsActions.OnLongClick in it.config && "https://assets.example/imagine/x.png" in texts(it) } }
        try {
            until("media row") { scene.settle(); row() != null }
            row()!!.config[SemanticsActions.OnLongClick].action!!()
            scene.click("Delete")
            until("deleted") { scene.settle(); deleted.isNotEmpty() }
        } finally {
            scene.close()
        }
        assertEquals(listOf(id), deleted.map { it.conversation_id })
    }

    /** The settings' back arrows go back a screen each: Data controls' to Settings, Settings' to the History list. */
    @Test
    fun theSettingsBackArrowsGoBackAScreenEach() = runBlocking {
        signInTestUser()
        val (_, scene) = historyPage()
        try {
            scene.click("Settings")
            scene.click("Data controls")
            scene.click("\u2190")
            until("settings") { scene.settle(); "Recently deleted" in scene.texts() }
            scene.click("\u2190")
            until("the list") { scene.settle(); "Conversations" in scene.texts() }
        } finally {
            scene.close()
        }
    }

    /** The settings back from the background reload the user (their resume job), once; stopped, they ask nothing. */
    @Test
    fun settingsBackFromTheBackgroundReloadTheUser() = runBlocking {
        signInTestUser()
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup()
        activity = controller.get()
        (root.active.instance as DefaultGrokHomeAndHistoryPagerComponent).updateState(0, true)
        val scene = activity.scene()
        val users = server.requests("/selbetra.AuthFrontend/GetUser", ProtoAdapter.EMPTY)
        try {
            scene.click("Settings")
            until("the user loaded") { scene.settle(); users.size == 1 }
            controller.pause().stop()
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            assertEquals(1, users.size)
            controller.restart().start().resume()
            until("the user reloaded") { scene.settle(); users.size == 2 }
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            assertEquals(2, users.size)
        } finally {
            scene.close()
        }
    }

    /** The History page's Settings button opens the settings over the history; their Upgrade (its flag on) opens the upgrade screen. */
    @Test
    fun settingsOpenFromTheHistoryPage() = runBlocking {
        signInTestUser()
        val (pager, scene) = historyPage()
        val history = (pager.childSlots.value.items[0].instance as Child.History).historyChild as app.chat.DefaultGrokHistoryRoot
        try {
            scene.click("Settings")
            repeat(50) { if ("Data controls" !in scene.texts()) scene.settle() }
            assertTrue(history.activeStack.value.active.instance is app.chat.SettingsChild)
            assertTrue("Data controls" in scene.texts())
            // The SuperGrok settings flag is off on the config stand-in (no Upgrade shows): the settings root's state turned on.
            assertFalse("Upgrade" in scene.texts())
            val settings = (history.activeStack.value.active.instance as app.chat.SettingsChild).component as SettingsStackComponent
            val screen = ((settings.childStack.value.active.instance as GrokSettingsStackComponent.Child.Root).component as SettingsRootScreen).screen
            screen.mutableState.update { it.copy(isSubscriptionUpsellEnabled = true) }
            scene.click("Upgrade")
            assertTrue(root.active.instance is SuperGrokWithUpgradeComponent)
        } finally {
            scene.close()
        }
    }

    /** A conversation restored on Settings, Recently deleted shows in the list again once back on it. */
    @Test
    fun aRestoredConversationShowsInTheListAgain() = runBlocking {
        signInTestUser()
        val chat = standInClients().chatClient()
        val id = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(id, "Trip plans"))
        chat.SoftDeleteConversation().executeBlocking(SoftDeleteConversationRequest(id))
        val (_, scene) = historyPage()
        try {
            scene.click("Settings")
            scene.click("Recently deleted")
            scene.click("Trip plans")
            scene.click("Restore")
            repeat(2) { activity.onBackPressed(); scene.settle() }
            until("restored row") { scene.settle(); "Trip plans" in scene.texts() && "Conversations" in scene.texts() }
        } finally {
            scene.close()
        }
    }

    /** Settings, Data controls, Delete all conversations, OK: back on the History page, the list no longer shows them. */
    @Test
    fun conversationsDeletedOnDataControlsLeaveTheList() = runBlocking {
        signInTestUser()
        val chat = standInClients().chatClient()
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id, "Trip plans"))
        val (_, scene) = historyPage()
        try {
            until("the row") { scene.settle(); "Trip plans" in scene.texts() }
            scene.click("Settings")
            scene.click("Data controls")
            scene.click("Delete all conversations")
            scene.click("OK")
            until("deleted on the server") { chat.ListConversations().executeBlocking(ListConversationsRequest()).conversations.isEmpty() }
            repeat(2) { activity.onBackPressed(); scene.settle() }
            until("the list without it") { scene.settle(); "Conversations" in scene.texts() && "Trip plans" !in scene.texts() }
        } finally {
            scene.close()
        }
    }

    /** A name saved on Settings, Edit profile is read back from the server (GetUser) as the settings root shows again, so the profile opens with it. */
    @Test
    fun aSavedNameShowsWhenTheProfileOpensAgain() = runBlocking {
        val credentials = (RuntimeEnvironment.getApplication() as GrokApplication).appContainer().credentialsRepositoryProvider.get() as CredentialsRepository
        Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://oauth?code=c1&state=s1"))).setup()
        until("session") { (credentials.current as? UserCredential)?.sessionStatus == SessionState.Active }
        val (pager, scene) = historyPage()
        val history = (pager.childSlots.value.items[0].instance as Child.History).historyChild as app.chat.DefaultGrokHistoryRoot
        val names = { scene.semanticsNodes().filter { SemanticsActions.SetText in it.config }.map { it.config[SemanticsProperties.EditableText].text } }
        try {
            scene.click("Settings")
            val settings = (history.activeStack.value.active.instance as app.chat.SettingsChild).component as SettingsStackComponent
            // The edit-profile flag is off on the config stand-in: the settings root's state turned on.
            ((settings.childStack.value.active.instance as GrokSettingsStackComponent.Child.Root).component as SettingsRootScreen).screen.mutableState.update { it.copy(isEditProfileEnabled = true) }
            scene.click("Edit profile")
            scene.semanticsNodes().filter { SemanticsActions.SetText in it.config }.zip(listOf("Ann", "Lee")) { node, name -> node.config[SemanticsActions.SetText].action!!(AnnotatedString(name)) }
            scene.click("Save")
            val profile = (settings.childStack.value.active.instance as GrokSettingsStackComponent.Child.UserProfile).component as UserProfileComponentImpl
            until("saved") { scene.settle(); !profile.state.value.isSaving }
            activity.onBackPressed()
            until("read back") { scene.settle(); (credentials.current as UserCredential).givenName == "Ann" }
            scene.click("Edit profile")
            assertEquals(listOf("Ann", "Lee"), names())
        } finally {
            scene.close()
        }
    }

    /** Grok haptics switched off on Settings show off at once and stay off when the same user signs in again (Data controls, Log out, the login link): the settings store keeps them in its file, the user's own, so another user's stay on. */
    @Test
    fun grokHapticsSwitchedOffStayOffAfterSigningInAgainForThatUserOnly() = runBlocking {
        val credentials = (RuntimeEnvironment.getApplication() as GrokApplication).appContainer().credentialsRepositoryProvider.get() as CredentialsRepository
        val settingsRoot = { pager: DefaultGrokHomeAndHistoryPagerComponent ->
            val history = (pager.childSlots.value.items[0].instance as Child.History).historyChild as app.chat.DefaultGrokHistoryRoot
            val settings = (history.activeStack.value.active.instance as app.chat.SettingsChild).component as SettingsStackComponent
            ((settings.childStack.value.active.instance as GrokSettingsStackComponent.Child.Root).component as SettingsRootScreen).screen
        }
        listOf("c1", "c1", "c2").forEachIndexed { time, code ->
            Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://oauth?code=$code&state=s1"))).setup()
            until("session") { (credentials.current as? UserCredential)?.sessionStatus == SessionState.Active }
            val (pager, scene) = historyPage()
            try {
                scene.click("Settings")
                until("loaded") { scene.settle(); settingsRoot(pager).state.value.userProfileData != null }
                if (time == 0) scene.click("Grok haptics")
                // Off at once after the tap, and off again (read back from the user's store) when that user signs in again.
                if (time < 2) until("Grok haptics off") { scene.settle(); !settingsRoot(pager).state.value.isGrokHapticEnabled }
                if (time == 2) {
                    repeat(5) { scene.settle() }
                    assertTrue("another user's Grok haptics on", settingsRoot(pager).state.value.isGrokHapticEnabled)
                } else {
                    scene.logOut()
                }
            } finally {
                scene.close()
            }
        }
    }

    /** The graph of the user the root is launched for. */
    private val userGraph get() = ((activity.slot.value.child!!.instance as ChildInstance).activityGraph as ActivityGraph).parentGraph

    /** Signs in the user of the login link's [code], runs [block] on its History page and, unless [last], logs out (Data controls, Log out). */
    private fun asUser(code: String, last: Boolean = false, block: (DefaultGrokHomeAndHistoryPagerComponent, ImageComposeScene) -> Unit) {
        val credentials = (RuntimeEnvironment.getApplication() as GrokApplication).appContainer().credentialsRepositoryProvider.get() as CredentialsRepository
        Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://oauth?code=$code&state=s1"))).setup()
        until("session") { (credentials.current as? UserCredential)?.sessionStatus == SessionState.Active }
        val (pager, scene) = historyPage()
        try {
            block(pager, scene)
            if (last) return
            pager.updateState(0, true)
            scene.logOut()
        } finally {
            scene.close()
        }
    }

    /** Data controls' Log out (through Settings unless Data controls shows), then waits for login. */
    private fun ImageComposeScene.logOut() {
        if ("Data controls" !in texts()) click("Settings")
        repeat(50) { if ("Data controls" !in texts()) settle() }
        click("Data controls")
        click("Log out")
        until("login") { settle(); "Skip" in texts() }
    }

    /** A model one user picked is not the next one's: after Data controls' Log out, another user who signs in has no stored choice. */
    @Test
    fun aPickedModelStaysWithItsUser() = runBlocking {
        val stored = { (userGraph.grokModelRepo.get() as GrokModelRepo).selector.let { runBlocking { it.channels.factory.data.first()[it.preferenceKey] } } }
        asUser("c1") { _, _ ->
            runBlocking { DefaultModelRepository(this, userGraph.grokModelRepo.get() as GrokModelRepo).persistSelectedModel(ModelId("grok-4")) }
            assertEquals("grok-4", stored())
        }
        asUser("c2", last = true) { _, _ -> assertEquals(null, stored()) }
    }

    /** One user's tasks are not the next one's: the tasks page of another user who signs in after Data controls' Log out lists none. */
    @Test
    fun aTaskStaysWithItsUser() = runBlocking {
        val tasksPage = { pager: DefaultGrokHomeAndHistoryPagerComponent ->
            val root = (pager.childSlots.value.items[0].instance as Child.History).historyChild as DefaultGrokHistoryRoot
            ScreenOpener(root, 1).invoke()
            val pages = (root.activeStack.value.active.instance as TasksChild).component as PagesComponent
            ((pages.pages.value as ChildPages<*, *>).items[0].instance as TaskOverlayComponent).also { it.start() } to root
        }
        val lists = server.answers("/pellevo_v2.GrokTasks/GetUserTasks", GetUserTasksResponse.ADAPTER)
        asUser("c1") { pager, scene ->
            val (tasks, root) = tasksPage(pager)
            runBlocking { tasks.repository.save("Reminder", "remind me", DailyTaskSchedule(LocalTime(9, 0)), TaskOptions(TaskMode.BASIC, true, true)) }
            tasks.start()
            until("task") { tasks.getState().value.tasks.any { it.title == "Reminder" } }
            ScreenOpener(root, 0).invoke()
            repeat(50) { if ("Data controls" !in scene.texts()) scene.settle() }
        }
        asUser("c2", last = true) { pager, _ ->
            val seen = lists.size
            val (tasks, _) = tasksPage(pager)
            until("the tasks") { lists.size > seen }
            repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
            assertEquals(listOf<String>(), tasks.getState().value.tasks.map { it.title })
        }
    }

    /** An image one user liked in the image feed is not liked for the next: another user who signs in after Data controls' Log out is offered Like. */
    @Test
    fun aLikeStaysWithItsUser() = runBlocking {
        val id = standInClients().mediaClient.CreateMediaPost().executeBlocking(CreateMediaPostRequest(prompt = "a cat", media_url = "https://assets.example/a-cat.jpg")).post!!.id
        val liked = server.requests("/pellevo.Media/LikeMediaPost", LikeMediaPostRequest.ADAPTER)
        val feed = { Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup().get().scene() }
        val offered = { scene: ImageComposeScene -> scene.describedNodes().flatMap { it.config[SemanticsProperties.ContentDescription] }.filter { it == "Like" || it == "Unlike" } }
        asUser("c1") { _, _ ->
            feed().apply {
                click("Like")
                until("like") { liked.map { it.id } == listOf(id) }
                close()
            }
        }
        asUser("c2", last = true) { _, _ ->
            val scene = feed()
            try {
                until("the post") { scene.settle(); offered(scene).isNotEmpty() }
                assertEquals(listOf("Like"), offered(scene))
            } finally {
                scene.close()
            }
        }
    }

    /** A guest (the login's Skip) on the History page, which shows a guest the settings: [block] runs there once a message sent from Home made the anonymous user. */
    private fun asGuest(block: (ImageComposeScene) -> Unit) {
        activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val scene = activity.scene()
        try {
            scene.click("Skip")
            val pager = root.active.instance as DefaultGrokHomeAndHistoryPagerComponent
            send(pager, "guest question")
            pager.updateState(0, true)
            block(scene)
        } finally {
            scene.close()
        }
    }

    /** Sends [text] from [pager]'s Home and waits for the reply. */
    private fun send(pager: DefaultGrokHomeAndHistoryPagerComponent, text: String) {
        val home = ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        home.component.sendMessage(text, true)
        until("the reply") { ShadowLooper.idleMainLooper(); home.component.getConversationState().stateHolder.value.let { it.conversationId != null && !it.isStreaming } }
    }

    /** A guest's Delete all conversations deletes the guest's own: a user who signed in before and signs in again finds none deleted, the guest's neither. */
    @Test
    fun aGuestsDeleteAllDeletesTheGuestsOwn() = runBlocking {
        val deleted = server.requests("/pellevo.Chat/SoftDeleteAllConversations", SoftDeleteAllConversationsRequest.ADAPTER)
        asUser("c1") { pager, _ -> send(pager, "member question") }
        asGuest { scene ->
            scene.click("Data controls")
            scene.click("Delete all conversations")
            scene.click("OK")
            until("deleted") { scene.settle(); deleted.isNotEmpty() }
        }
        asUser("c1", last = true) { _, scene ->
            scene.click("Settings")
            scene.click("Recently deleted")
            until("empty state") { scene.settle(); activity.getString(R.string.grok_recently_deleted_screen_empty_description) in scene.texts() }
        }
    }

    /** A data control a guest switches off (Improve the model) is the guest's: the user who signs in next finds it on. */
    @Test
    fun aGuestsDataControlIsNotTheNextUsers() = runBlocking {
        val saved = server.requests("/pellevo.Settings/UpdateUserSettings", UserSettings.ADAPTER)
        val training = { scene: ImageComposeScene -> scene.semanticsNodes().firstOrNull { SemanticsProperties.ToggleableState in it.config }?.config?.get(SemanticsProperties.ToggleableState) }
        asGuest { scene ->
            scene.click("Data controls")
            until("loaded") { scene.settle(); training(scene) == ToggleableState.On }
            scene.semanticsNodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
            until("saved") { scene.settle(); saved.isNotEmpty() }
        }
        asUser("c1", last = true) { _, scene ->
            scene.click("Settings")
            scene.click("Data controls")
            repeat(5) { scene.settle() }
            assertEquals(ToggleableState.On, training(scene))
        }
    }

    /** Settings, Data controls, Log out: the root launches again signed out, so login shows. */
    @Test
    fun dataControlsLogOutShowsLogin() = runBlocking {
        signInTestUser()
        val (_, scene) = historyPage()
        try {
            scene.logOut()
        } finally {
            scene.close()
        }
    }

    /** Scrolled to its end, the conversation list loads the server's next page: the oldest of 61 conversations shows. */
    @Test
    fun theListLoadsItsNextPageAtItsEnd() = runBlocking {
        signInTestUser()
        val chat = standInClients().chatClient()
        val first = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(first, "First of many"))
        repeat(60) { chat.CreateConversation().executeBlocking(CreateConversationRequest()) }
        val (_, scene) = historyPage()
        val shown = { "First of many" in scene.texts() }
        try {
            repeat(50) { if ("Stand-in conversation" !in scene.texts()) scene.settle() }
            repeat(30) {
                if (!shown()) {
                    scene.semanticsNodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
                    scene.settle()
                }
            }
            assertTrue(shown())
        } finally {
            scene.close()
        }
    }

    /** A conversation tapped in the list whose turns the server fails to load turns the pager to Home and shows the load-error toast. */
    @Test
    fun aConversationThatFailsToLoadShowsItsToast() = runBlocking {
        signInTestUser()
        standInClients().chatClient().CreateConversation().executeBlocking(CreateConversationRequest())
        val (pager, scene) = historyPage()
        server.routes.handlers["/pellevo.Chat/ListResponses"] = { _, _ -> throw stubserver.GrpcFailure(13, "internal") }
        try {
            scene.click("Stand-in conversation")
            until("toast") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); scene.settle(); ShadowToast.getTextOfLatestToast() != null }
        } finally {
            scene.close()
        }
        assertEquals(1, pager.childSlots.value.selectedIndex)
        assertEquals(activity.getString(R.string.grok_conversation_load_error_toast), ShadowToast.getTextOfLatestToast())
    }
}
