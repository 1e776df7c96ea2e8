package ai.x.grok

import app.ui.scene
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.GrokComponentWrapper
import app.grok.AnonUserCredential
import app.grok.Loaded
import app.grok.SessionState
import app.grok.UserCredential
import app.chat.DefaultGrokHistoryRoot
import app.chat.HistoryChild
import app.chat.ScreenOpener
import app.chat.SettingsChild
import app.profile.data.LoadedFeedItem
import app.ui.profile.FirstNameChanged
import app.ui.profile.UserProfileComponentImpl
import rootsettings.SettingsRootScreen
import settings.stack.GrokSettingsStackComponent
import settings.stack.SettingsStackComponent
import app.chat.list.ConversationListState
import app.chat.list.Item
import app.grok.homeandhistory.Child
import app.grok.voice.ConnectionState
import app.grok.voice.VoiceModeChild
import io.livekit.android.room.Room
import org.robolectric.Shadows
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import history.HistoryScreen
import org.robolectric.shadows.ShadowLooper
import pellevo.CreateConversationRequest
import pellevo.UpdateConversationRequest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import pellevo.CreateMediaPostRequest
import pellevo.AddResponseRequest
import pellevo.ShareConversationRequest
import app.dorvotra.ContentState2
import app.imagefeed.ChatViewModel
import modelselector.ModelSelectorState
import app.dorvotra.DorvoTraComponent
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import app.image.result.LikedMediaPostsResult
import credentials.CredentialsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.login.LoginComponent
import navigation.ChildInstance
import navigation.deeplink.DefaultLogin
import navigation.deeplink.GrokDeepLink
import navigation.deeplink.HomeAndHistory
import navigation.deeplink.Login
import navigation.deeplink.ImageFeed
import app.upload2.ImageFeedComponent
import org.jetbrains.skia.EncodedImageFormat
import app.ui.click
import app.ui.describedNodes
import app.ui.semanticsNodes
import app.ui.settle
import app.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer
import java.io.File
import ai.x.grok.main.ActivityGraph
import app.image.feed.SocketConnectionState
import app.socket.SharedSocket

/**
 * The start: the manifest's Application, the launcher Activity through ActivityController (with the
 * deep link from -Dlink, if any), the current screen composed offscreen to target/start/screen.png,
 * and the texts it shows printed. The stand-in servers start first, on localhost, and grok.host points
 * the app's hosts at them.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    private lateinit var server: StandInServer

    @Before
    fun startServers() {
        server = standInServer()
        println("[start] stand-in servers at ${server.url}")
    }

    @After
    fun stopServers() = server.close()

    @Test
    fun startsAndShowsTheFirstScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("${app.javaClass}", app is GrokApplication)
        val link = System.getProperty("link").orEmpty()
        val intent =
            if (link.isBlank()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val activity = Robolectric.buildActivity(GrokActivity::class.java, intent).setup().get()

        val file = File("target/start/screen.png")
        // The Android locals the host provides on a device (setContent).
        val scene = activity.scene()
        val texts = mutableListOf<String>()
        try {
            // Signed out with no link, login's Skip shows once the analytics setup (on the main thread) has run.
            if (link.isBlank()) until("Skip") { scene.render(); texts.clear(); scene.semanticsOwners.forEach { collectTexts(it.unmergedRootSemanticsNode, texts) }; app.getString(R.string.grok_login_skip) in texts }
            texts.clear()
            val png = scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes
            file.parentFile.mkdirs()
            file.writeBytes(png)
            scene.semanticsOwners.forEach { collectTexts(it.unmergedRootSemanticsNode, texts) }
        } finally {
            scene.close()
        }
        println("[start] application=${app.javaClass.name} activity=${activity.javaClass.name} link=${link.ifBlank { "none" }}")
        println("[start] pending deep link: ${activity.pendingDeepLink.element}; root stack: ${activity.rootStack.items.map { it.configuration }}")
        println("[start] wrote $file (${file.length()} bytes); the screen shows: " +
            texts.ifEmpty { listOf("nothing (no root UI composed)") }.joinToString(" | "))
        assertTrue(file.length() > 0)
        // Signed out with no link, the first screen is login (its skip and sign-in buttons).
        if (link.isBlank()) assertTrue(texts.toString(), app.getString(R.string.grok_login_skip) in texts && app.getString(R.string.grok_continue_with_google) in texts)
    }

    /** A login link opens the login child with its redirect. */
    @Test
    fun aLoginLinkOpensTheLoginScreen() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("grok://oauth?state=s1&error=access_denied"))
        val active = Robolectric.buildActivity(GrokActivity::class.java, intent).setup().get().rootStack.active
        assertEquals(DefaultLogin(Login(null, "s1", "access_denied", null)), active.configuration)
        assertTrue(active.instance is LoginComponent)
    }

    /** The system back press reaches the components: on the login screen it skips the login (its back callback), and the root goes on to the pager. */
    @Test
    fun systemBackOnTheLoginScreenSkipsIt() {
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val login = activity.rootStack.active.instance as LoginComponent
        // Login's back skips it once login may be skipped (the flag read after the analytics setup).
        until("login's skip") { login.getState().value.canSkipLogin }
        activity.onBackPressed()
        assertTrue(activity.rootStack.active.instance is DefaultGrokHomeAndHistoryPagerComponent)
        assertFalse(activity.isFinishing)
    }

    /**
     * Signed in, a chat link opens the home-and-history pager, whose History page lists the server's conversations;
     * its search field finds one by title, Clear returns to the list and Close turns the pager to Home.
     */
    @Test
    fun aChatLinkOpensTheHomeAndHistoryPager() = runBlocking {
        signInTestUser()
        val chat = standInClients().chatClient()
        val id = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        val trip = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(trip, "Trip plans"))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))
        val activity = Robolectric.buildActivity(GrokActivity::class.java, intent).setup().get()
        val pager = activity.rootStack.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        val screen = activity.historyScreen
        val list = (screen.childSlot.value.active.instance as history.HistoryChild.Chat).component
        val shown = { (list.historyItemsState.value as? ConversationListState)?.items.orEmpty().any { (it as? Item)?.historyItem?.id?.value == id } }
        repeat(100) { if (!shown()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        assertTrue(shown())
        // The pager draws its pages: on History, the list shows the conversation.
        pager.updateState(0, true)
        val scene = activity.scene()
        val texts = mutableListOf<String>()
        try { repeat(3) { scene.render(); ShadowLooper.idleMainLooper() }; scene.semanticsOwners.forEach { collectTexts(it.unmergedRootSemanticsNode, texts) } } finally { scene.close() }
        val title = (list.historyItemsState.value as ConversationListState).items.filterIsInstance<Item>().first { it.historyItem.id.value == id }.historyItem.title
        assertTrue(texts.toString(), title in texts)
        // Typed into the History page's search field and run from the keyboard, a search shows the server's matching
        // conversation in place of the list; Clear brings the list back, and Close then turns the pager to Home.
        val results = activity.scene()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun nodes() = results.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        fun drawn(): List<String> { results.render(); ShadowLooper.idleMainLooper(); return mutableListOf<String>().also { found -> results.semanticsOwners.forEach { collectTexts(it.unmergedRootSemanticsNode, found) } } }
        fun drawnUntil(what: String, done: (List<String>) -> Boolean) = until(what) { done(drawn()) }
        fun click(label: String) = nodes().last { SemanticsActions.OnClick in it.config && label in ai.x.grok.texts(it) }.config[SemanticsActions.OnClick].action!!()
        try {
            drawnUntil("search field") { "Search" in it }
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("trip"))
            drawnUntil("typed keyword") { screen.state.value.searchKeyword == "trip" }
            nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
            drawnUntil("search result") { "Trip plans" in it && title !in it }
            assertTrue(screen.childSlot.value.active.instance is history.HistoryChild.Search)
            click("Clear")
            drawnUntil("the list again") { "Trip plans" in it && title in it }
            assertTrue(screen.childSlot.value.active.instance is history.HistoryChild.Chat)
            click("Close")
            drawnUntil("Home page") { pager.childSlots.value.selectedIndex == 1 }
        } finally { results.close() }
        pager.updateState(0, true)
        // Tapping the conversation in the list opens it on Home, and the pager turns to Home.
        list.onEvent(app.chat.list.OnItemClicked(app.data.ConversationId(id)))
        val home = ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        until("opened on Home") { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); home.component.getConversationState().stateHolder.value.conversationId?.value == id && pager.childSlots.value.selectedIndex == 1 }
    }

    /** At a cold start, the user a previous run signed in (read back from the AccountManager) is the one a chat link opens for: the pager on its conversation, not login. */
    @Test
    fun aChatLinkAtAColdStartOpensForTheStoredUser() = runBlocking {
        CredentialsRepository(RuntimeEnvironment.getApplication(), this).apply { state.first { it is Loaded } }
            .set(UserCredential("u1", "s1", "tok", SessionState.Active, null))
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        assertEquals(listOf(HomeAndHistory(GrokDeepLink.Conversation("c1"))), activity.rootStack.items.map { it.configuration })
    }

    /** Recreated (a configuration change), the activity hands the components their saved state: the history search keyword stays. */
    @Test
    fun aRecreatedActivityKeepsTheHistorySearch() = runBlocking {
        signInTestUser()
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup()
        controller.get().historyScreen.updateSearchKeyword("cats")
        controller.recreate()
        assertEquals("cats", controller.get().historyScreen.state.value.searchKeyword)
    }

    /** Recreated on Settings, Edit profile, the activity keeps the profile form's edit (the form saves its state, the profile in it). */
    @Test
    fun aRecreatedActivityKeepsTheProfileEdit() = runBlocking {
        signInTestUser()
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup()
        val history = { ((controller.get().rootStack.active.instance as DefaultGrokHomeAndHistoryPagerComponent).childSlots.value.items[0].instance as Child.History).historyChild as DefaultGrokHistoryRoot }
        val settings = { (history().activeStack.value.active.instance as SettingsChild).component as SettingsStackComponent }
        val profile = { (settings().childStack.value.active.instance as GrokSettingsStackComponent.Child.UserProfile).component as UserProfileComponentImpl }
        ScreenOpener(history(), 0).invoke()
        ((settings().childStack.value.active.instance as GrokSettingsStackComponent.Child.Root).component as SettingsRootScreen).screen.getSettingsStore().onFourthSetting.let { (it as () -> Unit)() }
        profile().onEvent(FirstNameChanged("Ann"))
        controller.recreate()
        assertEquals("Ann", (profile().state.value.profile as LoadedFeedItem).firstName)
    }

    private val GrokActivity.historyScreen get() =
        ((((rootStack.active.instance as DefaultGrokHomeAndHistoryPagerComponent).childSlots.value.items[0].instance as Child.History).historyChild as DefaultGrokHistoryRoot)
            .activeStack.value.active.instance as HistoryChild).component.let { (it as HistoryScreen).component }

    /** Signed in, a voice link opens voice mode over the pager: its screen asks for the microphone and the session joins the room with the server's token. */
    @Test
    fun aVoiceLinkOpensVoiceMode() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        signInTestUser()
        Shadows.shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        val issued = server.answers("/pellevo.Livekit/CreateToken", pellevo.CreateTokenResponse.ADAPTER)
        val before = Room.connectedRooms.toSet()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://voice"))).setup().get()
        val voice = (activity.rootStack.active.instance as VoiceModeChild).controller
        val scene = activity.scene()
        val joined = { voice.state.value.let { it.connectionState to it.microphoneMuted } }
        try {
            repeat(100) { if (joined() != ConnectionState.Connected to false) { scene.render(); ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
            assertEquals(ConnectionState.Connected to false, joined())
            // The room was joined with the token the server gave.
            assertEquals(issued.map { it.token }, (Room.connectedRooms - before).map { it.token })
            // The voice screen's End voice chat closes voice mode: the root stack is back on the pager.
            scene.click("End voice chat")
        } finally {
            scene.close()
        }
        assertTrue(activity.rootStack.active.instance is DefaultGrokHomeAndHistoryPagerComponent)
        // The launch logged the voice link it handed to the root (ActionDispatcher kind 3).
        until("voice link logged") { com.statsig.androidsdk.Statsig.loggedEvents.any { it.first == "voice_mode_notification_tap" } }
    }

    /** The system back on voice mode returns to the pager and ends the session: the room it joined is left. */
    @Test
    fun systemBackInVoiceModeEndsTheSession() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        signInTestUser()
        Shadows.shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        val before = Room.connectedRooms.toSet()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://voice"))).setup().get()
        val voice = (activity.rootStack.active.instance as VoiceModeChild).controller
        val scene = activity.scene()
        try {
            until("joined") { scene.render(); voice.state.value.connectionState == ConnectionState.Connected }
            activity.onBackPressed()
        } finally {
            scene.close()
        }
        assertTrue(activity.rootStack.active.instance is DefaultGrokHomeAndHistoryPagerComponent)
        assertEquals(ConnectionState.Disconnected to emptySet<Room>(), voice.state.value.connectionState to Room.connectedRooms - before)
    }

    /** Voice mode's Mute microphone closes the joined room's microphone, and the screen says it is muted. */
    @Test
    fun muteMicrophoneInVoiceModeClosesTheRoomsMicrophone() = runBlocking {
        signInTestUser()
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        val before = Room.connectedRooms.toSet()
        val scene = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://voice"))).setup().get().scene()
        val microphone = { (Room.connectedRooms - before).singleOrNull()?.localParticipant?.isMicrophoneEnabled }
        try {
            until("joined") { scene.settle(); microphone() == true }
            scene.click("Mute microphone")
            until("muted") { scene.settle(); microphone() == false && "Your microphone is muted" in scene.texts() }
        } finally {
            scene.close()
        }
    }

    /** The voice notification's actions reach the session through the receiver it registers: mute closes the room's microphone, close leaves the room. */
    @Test
    fun theVoiceNotificationsMuteAndCloseReachTheRoom() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        signInTestUser()
        Shadows.shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        val before = Room.connectedRooms.toSet()
        val scene = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://voice"))).setup().get().scene()
        val room = { (Room.connectedRooms - before).singleOrNull() }
        fun tap(action: String) = app.sendBroadcast(Intent("ai.x.grok.voice.$action").setPackage(app.packageName))
        try {
            until("joined") { scene.settle(); room()?.localParticipant?.isMicrophoneEnabled == true }
            tap("ACTION_MUTE")
            until("muted") { room()?.localParticipant?.isMicrophoneEnabled == false }
            tap("ACTION_CLOSE")
            until("left") { room() == null }
        } finally {
            scene.close()
        }
    }

    /** Voice mode without its permissions says so; tapping the message opens the app's system settings. */
    @Test
    fun theMissingPermissionsMessageOpensTheAppsSettings() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("grok://voice"))).setup().get()
        val scene = activity.scene()
        try {
            scene.click(activity.getString(R.string.grok_both_permissions_denied))
            val started = Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS to Uri.fromParts("package", activity.packageName, null), started.action to started.data)
        } finally {
            scene.close()
        }
    }

    /** Signed in, an imagine link opens the image feed over the pager, built through the user graph: it shows the server's public posts. */
    @Test
    fun anImagineLinkOpensTheImageFeed() = runBlocking {
        signInTestUser()
        val url = "https://assets.example/cat.jpg"
        standInClients().mediaClient
            .CreateMediaPost().executeBlocking(CreateMediaPostRequest(prompt = "a cat", media_url = url))
        val active = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup().get().rootStack.active
        assertTrue(active.configuration is ImageFeed && active.instance is ImageFeedComponent)
        val feed = (active.instance as ImageFeedComponent).imageProcessor.processingState
        val shown = { ((feed.value.feedGroupsResult as? LikedMediaPostsResult)?.value).orEmpty().any { g -> g.items.any { it.image?.url == url } } }
        repeat(100) { if (!shown()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        assertTrue(feed.value.toString(), shown())
        // The launch logs the link it hands to the root (ActionDispatcher kind 3): an imagine link with no action as "null".
        until("image feed deep link logged") { ShadowLooper.idleMainLooper(); com.statsig.androidsdk.Statsig.loggedEvents.any { it.first == "image_feed_deep_link" && it.third?.get("action") == "null" } }
    }

    /** Recreated on the image feed (a configuration change), the activity keeps the feed's retained processor: the images a sent prompt generated still show. */
    @Test
    fun aRecreatedActivityKeepsTheGeneratedImages() = runBlocking {
        signInTestUser()
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup()
        val generated = { scene: androidx.compose.ui.ImageComposeScene -> scene.settle(); scene.describedNodes().any { "a red fox" in it.config[SemanticsProperties.ContentDescription] } }
        controller.get().scene().apply {
            until("the input") { settle(); semanticsNodes().any { SemanticsActions.SetText in it.config } }
            semanticsNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("a red fox"))
            click("Send")
            until("generated image") { generated(this) }
            close()
        }
        controller.recreate()
        val scene = controller.get().scene()
        try { assertTrue(scene.texts().toString(), generated(scene)) } finally { scene.close() }
    }

    /** The image feed opened from the imagine link closes through its Close button: the root goes back to the pager. */
    @Test
    fun theImageFeedsCloseLeavesIt() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup().get()
        assertTrue(activity.rootStack.active.instance is ImageFeedComponent)
        val scene = activity.scene()
        try {
            scene.render()
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
            all(scene.semanticsOwners.single().rootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(R.string.close_screen) } }
                .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
            until("closed") { scene.render(); activity.rootStack.active.instance !is ImageFeedComponent }
        } finally {
            scene.close()
        }
    }

    /** Signed in, with the image feed shown from the imagine link, the network coming back is a reconnection trigger of the feed's network controller: the image socket connects (ConnectLoop). */
    @Test
    fun theNetworkComingBackWhileTheFeedIsShownConnectsTheImageSocket() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup().get()
        val launched = activity.slot.value.child!!.instance as ChildInstance
        assertTrue((launched.root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance is ImageFeedComponent)
        val socket = (launched.activityGraph as ActivityGraph).parentGraph.sharedSocketManager.get() as SharedSocket
        // The feed's reconnection triggers first take the network as it is (no internet yet; debounced 500 ms).
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(SocketConnectionState.Disconnected, socket.state.value)

        networkComesBack()

        until("socket connected after the network came back") { socket.state.value == SocketConnectionState.Connected }
    }

    /** Signed in, a share link opens the shared conversation over the pager: it shows the shared turn, and Continue opens the user's copy on Home. */
    @Test
    fun aShareLinkShowsTheSharedConversation() = runBlocking {
        signInTestUser()
        val (id, link) = sharedConversation("shared hello")
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/share/$link"))).setup().get()
        val pager = activity.rootStack.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        val shared = pager.dorvoTra.value.child!!.instance as DorvoTraComponent
        val scene = activity.scene()
        val texts = mutableListOf<String>()
        try { repeat(100) { if ("shared hello" !in texts) { scene.render(); ShadowLooper.idleMainLooper(); Thread.sleep(50); texts.clear(); scene.semanticsOwners.forEach { collectTexts(it.unmergedRootSemanticsNode, texts) } } } } finally { scene.close() }
        assertTrue(texts.toString(), "shared hello" in texts && activity.getString(R.string.grok_shared_conversation_continue_conversation) in texts)
        // Continue (the screen's button) clones it on the server and opens the copy in Home's conversation.
        val home = ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        shared.dispose()
        val opened = { home.component.getConversationState().stateHolder.value.conversationId?.value }
        repeat(100) { if (opened() == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        assertTrue("${opened()}", opened() != null && opened() != id && !(shared.state.value as ContentState2).isContinuing)
    }

    /** Signed out, a share link still opens the shared conversation over the pager, not login; Continue makes the guest's own copy. */
    @Test
    fun aShareLinkOpensSignedOut() = runBlocking {
        val (id, link) = sharedConversation("shared hello")
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/share/$link"))).setup().get()
        val pager = activity.rootStack.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        val shared = pager.dorvoTra.value.child!!.instance as DorvoTraComponent
        until("shared conversation") { ShadowLooper.idleMainLooper(); shared.state.value is ContentState2 }
        shared.dispose()
        val home = ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        until("the guest's copy") { ShadowLooper.idleMainLooper(); home.component.getConversationState().stateHolder.value.conversationId?.value.let { it != null && it != id } }
        assertTrue((activity.application as GrokApplication).appContainer().credentialsRepositoryProvider.get().let { (it as CredentialsRepository).current } is AnonUserCredential)
    }

    /** A conversation holding [message], shared on the stand-in server: its id and share link id. */
    private fun sharedConversation(message: String): Pair<String, String> {
        val chat = standInClients().chatClient()
        val id = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        val (requests, replies) = chat.AddResponse().executeBlocking()
        requests.write(AddResponseRequest(conversation_id = id, message = message))
        requests.close()
        replies.read()
        return id to chat.ShareConversation().executeBlocking(ShareConversationRequest(conversation_id = id)).share_link_id
    }

    /** Signed in, Home's conversation page shows the loaded models: the stand-in serves no model list, so the remote config's models with the default model chosen. */
    @Test
    fun theModelSelectorLoadsTheModels() = runBlocking {
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/chat/c1"))).setup().get()
        val pager = activity.rootStack.active.instance as DefaultGrokHomeAndHistoryPagerComponent
        val page = (((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild).component
        until("models loaded") { page.modelSelectorState.value is ModelSelectorState.Loaded }
        assertEquals(ChatViewModel.defaultModel.modelId, (page.modelSelectorState.value as ModelSelectorState.Loaded).selectedModelId)
        assertEquals(ChatViewModel.defaultModel.name, page.toolbarState.value.selectedModelName)
    }

    private val GrokActivity.rootStack
        get() = ((slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
        node.children.forEach { collectTexts(it, out) }
    }
}

/** Signs the test user in through the app's credentials repository, once it has loaded its stored account. */
internal suspend fun signInTestUser(): CredentialsRepository {
    val credentials = (RuntimeEnvironment.getApplication() as GrokApplication).appContainer().credentialsRepositoryProvider.get() as CredentialsRepository
    credentials.state.first { it is Loaded }
    credentials.set(UserCredential("u1", "s1", "tok", SessionState.Active, null))
    return credentials
}
