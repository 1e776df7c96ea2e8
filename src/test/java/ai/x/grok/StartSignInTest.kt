package ai.x.grok

import app.auth.CreateSessionResponse
import app.ui.sceneOf
import ai.x.grok.main.GrokActivity
import android.accounts.AccountManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.DefaultGrokHistoryRoot
import app.chat.ScreenOpener
import app.chat.TasksChild
import app.pages.PagesComponent
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.TaskMode
import app.grok.tasks.TaskOptions
import kotlinx.datetime.LocalTime
import task.overlay.TaskOverlayComponent
import app.task.overlay.TaskOverlayChild
import app.component.AppComponent
import app.component.GrokComponentWrapper
import app.grok.recentlydeleted.RecentlyDeletedComponentImpl
import app.settings.DataControlsComponent
import app.settings.SettingsComponentFactory
import app.ui.profile.UserProfileComponentImpl
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import rootsettings.SettingsRootScreen
import settings.stack.GrokSettingsStackComponent.Child
import settings.stack.SettingsStackComponent
import settings.stack.StackChildRenderer
import app.grok.AnonUserCredential
import app.grok.SessionState
import app.grok.UserCredential
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import app.login.LoginComponent
import app.ui.click
import app.ui.scene
import app.ui.semanticsNodes
import app.ui.settle
import app.ui.texts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import stubserver.ChatStandIn
import credentials.CredentialsRepository
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import navigation.LaunchArgs
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.StandInServer
import java.util.concurrent.TimeUnit
import app.grok.ClientHolder
import app.grok.Hosts
import com.squareup.wire.GrpcClient
import com.squareup.wire.ProtoAdapter
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer
import java.lang.reflect.Proxy

/** Sign-in from the start (the real graph against the stand-in server): skip, a login link, an MFA failure. */
@RunWith(RobolectricTestRunner::class)
class StartSignInTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val credentials get() = app.appContainer().credentialsRepositoryProvider.get() as CredentialsRepository

    @Before
    fun startServers() {
        server = standInServer()
    }

    @After
    fun stopServers() = server.close()

    private fun start(link: String? = null): GrokActivity {
        val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        return Robolectric.buildActivity(GrokActivity::class.java, intent).setup().get()
    }

    /** Taps Continue with X on [activity]'s login screen, once its own start check is over, and waits for the X cookie; the login. */
    private fun continueWithX(activity: GrokActivity): LoginComponent {
        val login = activity.screen as LoginComponent
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the screen's own check at its start is over before the tap
        activity.scene().apply { click(app.getString(R.string.grok_continue_with_x)); close() }
        until("cookie") { login.pendingArgs.email != null }
        return login
    }

    private val GrokActivity.launched get() = slot.value.child!!.instance as ChildInstance
    private val GrokActivity.screen get() = (launched.root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance

    @Test
    fun skipThenTheFirstCallMakesAnAnonymousUserKeptInTheAccountManager() = runBlocking {
        val activity = start()
        (activity.screen as LoginComponent).onSkipTapped()
        assertTrue(activity.screen is DefaultGrokHomeAndHistoryPagerComponent)
        // The first call (the pages' loads, or the message sent from home) makes the anonymous user: each call makes sure of a credential first.
        val pager = activity.screen as DefaultGrokHomeAndHistoryPagerComponent
        val home = ((pager.childSlots.value.items[1].instance as app.grok.homeandhistory.Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        home.component.sendMessage("hello", true)
        val accounts = AccountManager.get(app)
        // The storer sets the state before it writes the account: wait for the account's user data.
        until("anonymous user") { accounts.getAccountsByType(credentials.accountType).singleOrNull()?.let { accounts.getUserData(it, "userId") } != null }
        val anon = credentials.current as AnonUserCredential
        assertEquals(anon.userId, accounts.getUserData(accounts.getAccountsByType(credentials.accountType).single(), "userId"))

        // The settings stack from the activity graph: the root's profile entry opens the profile screen.
        val settings = ((activity.launched.graph as AppComponent).settingsComponentFactory.get() as SettingsComponentFactory)
            .create(DefaultComponentContext(LifecycleRegistry()), {}, {}) as SettingsStackComponent
        val store = ((settings.childStack.value.active.instance as Child.Root).component as SettingsRootScreen).screen.getSettingsStore()
        store.onFourthSetting.let { (it as () -> Unit)() }
        assertTrue((settings.childStack.value.active.instance as Child.UserProfile).component is UserProfileComponentImpl)
        // ... and its data-controls entry opens the data-controls screen.
        store.onFirstSetting.let { (it as () -> Unit)() }
        assertTrue((settings.childStack.value.active.instance as Child.DataControls).component is DataControlsComponent)
        // The stack draws its active screen (StackChildRenderer): the data-controls switches.
        val scene = sceneOf(activity) {
            AnimatedContent(settings.childStack.subscribeAsState().value.active) { StackChildRenderer.o(this, it) }
        }
        val shown = { scene.render(); ShadowLooper.idleMainLooper(); scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) } }
        try {
            assertTrue(shown().toString(), app.getString(R.string.grok_data_controls_pref_allow_data_training_title) in shown())
            // Delete all asks first: the component's popup event shows the confirmation prompt.
            ((settings.childStack.value.active.instance as Child.DataControls).component as DataControlsComponent).onDeleteAllConvosToggle(false)
            until("prompt") { app.getString(R.string.grok_delete_all_conversations_prompt_title) in shown() }
            store.onSecondSetting.let { (it as () -> Unit)() }
            assertTrue((settings.childStack.value.active.instance as Child.RecentlyDeletedConversation).component is RecentlyDeletedComponentImpl)
            // The recently deleted screen: nothing is deleted yet, so it shows its empty state.
            until("empty state") { app.getString(R.string.grok_recently_deleted_screen_empty_description) in shown() }
        } finally { scene.close() }
        // The history root's Tasks entry opens the tasks page, which lists the user's tasks from the tasks service.
        val root = ((activity.screen as DefaultGrokHomeAndHistoryPagerComponent).childSlots.value.items[0].instance as app.grok.homeandhistory.Child.History).historyChild as DefaultGrokHistoryRoot
        ScreenOpener(root, 1).invoke()
        val pages = (root.activeStack.value.active.instance as TasksChild).component as PagesComponent
        val tasks = (pages.pages.value as ChildPages<*, *>).items[0].instance as TaskOverlayComponent
        tasks.repository.save("Reminder", "remind me", DailyTaskSchedule(LocalTime(9, 0)), TaskOptions(TaskMode.BASIC, true, true))
        tasks.start()
        until("task") { tasks.getState().value.tasks.any { it.title == "Reminder" } }
        tasks.bind(tasks.getState().value.tasks.first { it.title == "Reminder" })
        assertEquals("remind me", (tasks.overlay.childSlot.value.child!!.instance as TaskOverlayChild).component.state.value.task.prompt)
        // The History page draws the tasks pager, whose page lists the task.
        (activity.screen as DefaultGrokHomeAndHistoryPagerComponent).updateState(0, true)
        val tasksScene = activity.scene()
        val tasksShown = try { repeat(3) { tasksScene.render(); ShadowLooper.idleMainLooper() }; tasksScene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) } } finally { tasksScene.close() }
        assertTrue(tasksShown.toString(), "Reminder" in tasksShown)
        // The pager's new-task action opens the editor over its page.
        pages.onNewTaskClick()
        assertEquals(G0.TaskOverlayUpsert(null), tasks.overlay.childSlot.value.child!!.configuration)
    }

    @Test
    fun aLoginLinkRunsTheOAuthExchange() {
        val sessions = server.requests("/selbetra.AuthFrontend/CreateSession", selbetra.CreateSessionRequest.ADAPTER)
        // The browser comes back to the address the X sign-in asks the server for (fetchAuthUrl's redirect_url); the manifest leads it to the activity.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("example-app://oauth?code=c1&state=s1")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(GrokActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name)
        Robolectric.buildActivity(GrokActivity::class.java, redirect).setup()
        until("session") { (credentials.current as? UserCredential)?.sessionStatus == SessionState.Active }
        // The session is the exchange of the link's code.
        assertEquals(listOf("c1"), sessions.map { it.oauthRequest?.oauth2?.code })
    }

    @Test
    fun aRefusedMfaVerificationShowsItsFailure() {
        val activity = start("grok://oauth?code=mfa-1&state=s1")
        val scene = activity.scene()
        try {
            until("toast") { scene.render(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.grok_login_mfa_verification_failed), ShadowToast.getTextOfLatestToast())
        } finally {
            scene.close()
        }
    }

    @Test
    fun anXSignInRefusedInTheBrowserShowsItWasCancelled() {
        // The X sign-in keeps its cookie in the user's session cookie storage; the browser's refusal opens a new login screen.
        continueWithX(start())
        val activity = start("grok://oauth?state=s1&error=access_denied")
        val scene = activity.scene()
        try {
            until("toast") { scene.render(); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.grok_login_error_cancelled), ShadowToast.getTextOfLatestToast())
        } finally {
            scene.close()
        }
    }

    @Test
    fun comingBackFromTheBrowserWithoutItsLinkEndsTheXSignIn() {
        // Continue with X opens the browser (the activity stops); back in the app with no link, login's resume check ends the sign-in.
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val login = continueWithX(controller.get())
        controller.pause().stop().start().resume()
        val scene = controller.get().scene()
        try {
            until("toast") { scene.render(); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.error_general), ShadowToast.getTextOfLatestToast())
            assertNull(login.pendingArgs.email)
        } finally {
            scene.close()
        }
    }

    @Test
    fun aGoogleSignInWithNoGoogleAccountOnTheDeviceShowsItFailed() {
        // The device's credential manager (a stand-in) finds no Google account: the sign-in retries with the Sign in with Google option, then fails.
        val activity = start()
        val login = activity.screen as LoginComponent
        val scene = activity.scene()
        try {
            scene.click(app.getString(R.string.grok_continue_with_google))
            until("toast") { scene.render(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.error_general), ShadowToast.getTextOfLatestToast())
            assertEquals(false, login.getState().value.grokClient.isGoogleLoading)
        } finally {
            scene.close()
        }
    }

    @Test
    fun anExistingAccountsCreateANewAccountSignsUpInstead() {
        // The server has an account for the code: the screen offers a new one, which signs up with the server's data token.
        val sent = server.requests("/selbetra.AuthFrontend/CreateSession", selbetra.CreateSessionRequest.ADAPTER)
        val given = server.answers("/selbetra.AuthFrontend/CreateSession", CreateSessionResponse.ADAPTER)
        val activity = start("grok://oauth?code=existing-1&state=s1")
        val scene = activity.scene()
        try {
            scene.click(app.getString(R.string.grok_login_existing_account_found_create_new_account))
            until("session") { (credentials.current as? UserCredential)?.sessionStatus == SessionState.Active }
            // The code's exchange, then the sign-up with the data token the server gave for the account.
            assertEquals(listOf(null, given.first().oauth_data_token), sent.map { it.sessionData?.oauthDataToken?.oauthDataToken })
        } finally {
            scene.close()
        }
    }

    @Test
    fun theSignInPagesSessionCookieLinkSignsTheUserIn() {
        // The email sign-in page (opened at the stand-in, as a browser would) comes back with its session cookie: the cookie
        // is the session's token, and login's own finish reads the session's user back (GetUser) before the root launches
        // again for that user, on Home.
        val page = h2Client().newBuilder().followRedirects(false).build()
            .newCall(okhttp3.Request.Builder().url(Hosts.of("https://accounts.example/sign-in?redirect=grok-app")).build()).execute()
        val link = page.use { it.header("Location")!! }
        // The manifest leads the browser's redirect to the activity.
        assertEquals(GrokActivity::class.java.name, app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0)?.activityInfo?.name)
        val activity = start(link)
        until("home") { activity.screen is DefaultGrokHomeAndHistoryPagerComponent }
        val user = credentials.current as UserCredential
        assertEquals(listOf(Uri.parse(link).getQueryParameter("sessionCookie"), SessionState.Active), listOf(user.token, user.sessionStatus))
        assertTrue(user.userId.isNotEmpty())
        assertEquals(user.userId, (activity.slot.value.child!!.configuration as LaunchArgs).key)
    }

    @Test
    fun aGuestWhoSignsInListsAndSendsAsTheSignedInUser() {
        // Skip, a message sent from Home (made by the anonymous user), Claim profile, Continue with X; the browser comes back
        // with its code to a new activity, which is launched again for the signed-in user.
        val sent = java.util.concurrent.CopyOnWriteArrayList<okhttp3.Headers>()
        val create = server.routes.handlers.getValue("/pellevo.Chat/CreateConversationAndRespond")
        server.routes.handlers["/pellevo.Chat/CreateConversationAndRespond"] = { frames, headers -> sent += headers; create(frames, headers) }
        fun GrokActivity.send(scene: androidx.compose.ui.ImageComposeScene, text: String) {
            (screen as DefaultGrokHomeAndHistoryPagerComponent).updateState(1, true)
            until("the input") { scene.settle(); scene.semanticsNodes().any { SemanticsActions.SetText in it.config } }
            scene.semanticsNodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            scene.click(app.getString(R.string.grok_message_action_send))
            until("the reply") { scene.settle(); ChatStandIn.REPLY in scene.texts() }
        }
        val guest = start()
        guest.scene().apply {
            click("Skip")
            guest.send(this, "guest question")
            click("Claim profile")
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the screen's own check at its start is over before the tap
            click(app.getString(R.string.grok_continue_with_x))
            close()
        }
        until("cookie") { (guest.screen as LoginComponent).pendingArgs.email != null }
        val activity = start("example-app://oauth?code=c1&state=s1")
        until("the signed-in user's root") { ShadowLooper.idleMainLooper(); (activity.slot.value.child!!.configuration as LaunchArgs).key != null }
        val user = credentials.current as UserCredential
        val accounts = AccountManager.get(app)
        assertEquals(listOf(user.userId), accounts.getAccountsByType(credentials.accountType).map { accounts.getUserData(it, "userId") })
        val scene = activity.scene()
        try {
            // Home sends with the user's session, not the anonymous user; the History page lists that conversation, not the guest's.
            activity.send(scene, "member question")
            assertEquals(listOf("sso=" + user.token, null), sent.last().let { listOf(it["Cookie"]?.substringBefore(';'), it["x-anonuserid"]) })
            (activity.screen as DefaultGrokHomeAndHistoryPagerComponent).updateState(0, true)
            until("the list") { scene.settle(); ChatStandIn.TITLE in scene.texts() }
            scene.settle()
            assertEquals(scene.texts().toString(), 1, scene.texts().count { it == ChatStandIn.TITLE })
        } finally {
            scene.close()
        }
    }
}

/** The texts [node] and its children show, in order. */
internal fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** Runs the main looper until [done] holds (about fifteen seconds at most, for a loaded machine), else fails naming [what]. */
internal fun until(what: String, done: () -> Boolean) {
    repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    throw AssertionError("no $what")
}

/** The device's default network, with internet, becomes available to the callbacks the app registered with the system. */
internal fun networkComesBack() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val network = connectivity.activeNetwork!!
    val internet = ShadowNetworkCapabilities.newInstance().also { Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    Shadows.shadowOf(connectivity).setNetworkCapabilities(network, internet)
    Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
}

/** The stand-in servers, with the placeholder hosts and the socket hosts pointed at them. */
internal fun standInServer() = StandInServer.start().also { System.setProperty(Hosts.PROPERTY, it.url); System.setProperty(Hosts.SOCKET_PROPERTY, it.socketUrl) }

/** The requests this server gets on [path], as they come. */
internal fun <Q : Any> StandInServer.requests(path: String, adapter: ProtoAdapter<Q>): List<Q> {
    val seen = java.util.concurrent.CopyOnWriteArrayList<Q>()
    val handle = routes.handlers.getValue(path)
    routes.handlers[path] = { frames, headers -> seen += adapter.decode(frames.first()); handle(frames, headers) }
    return seen
}

/** The answers this server gives on [path], as they go. */
internal fun <R : Any> StandInServer.answers(path: String, adapter: ProtoAdapter<R>): List<R> {
    val seen = java.util.concurrent.CopyOnWriteArrayList<R>()
    val handle = routes.handlers.getValue(path)
    routes.handlers[path] = { frames, headers -> handle(frames, headers).also { seen += adapter.decode(it.single()) } }
    return seen
}

/** A client speaking HTTP/2 without TLS, as the servers on this machine do. */
internal fun h2Client(): OkHttpClient = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()

/** The app's gRPC clients over [h2Client], at the placeholder hosts. */
internal fun standInClients() = ClientHolder(h2Client())

/** A gRPC client over [h2Client] at [url]. */
internal fun grpcAt(url: String): GrpcClient = GrpcClient.Builder().client(h2Client()).baseUrl(url).build()

/** A mock server speaking HTTP/2 without TLS. */
internal fun h2MockServer() = MockWebServer().apply { protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE) }

/** A [T] whose every call answers [value]. */
internal inline fun <reified T> answering(value: Any? = null): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> value } as T
