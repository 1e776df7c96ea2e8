package app.grok.homeandhistory

import ai.x.grok.answers
import ai.x.grok.requests
import ai.x.grok.standInServer
import ai.x.grok.until
import ai.x.grok.texts
import ai.x.grok.signInTestUser
import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import androidx.compose.ui.ImageComposeScene
import app.component.GrokComponentWrapper
import app.home.ConversationChild
import app.home.DefaultHomeComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import ai.x.grok.R
import androidx.compose.ui.semantics.getOrNull
import app.ui.scene
import app.ui.click
import app.chat2.imageReferences
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.semanticsNodes
import app.ui.texts
import pellevo.AddResponseResponse
import org.robolectric.shadows.ShadowLooper
import stubserver.ChatStandIn
import app.grok.voice.VoiceModeChild
import java.util.concurrent.atomic.AtomicReference
import pellevo.StopConversationInflightResponsesRequest

/** The Home page's chat: a message typed into its input and sent with Send shows on the screen with the server's reply (drawn as rich text), and the next one below it (the list follows the newest turn); Regenerate under the last answer answers it anew; a link in an answer opens, and Share under the answer opens the share sheet (refused, a toast); Edit under a message puts its text back into the input, and the changed text sent replaces it and what followed (the first message's, in a new conversation). Files attaches a document that goes with the next message. The input's Stop and Voice stop an answer and open voice mode. */
@RunWith(RobolectricTestRunner::class)
class ConversationMessagesTest {
    private val server = standInServer()

    @After
    fun stop() = server.close()

    private lateinit var activity: GrokActivity
    private lateinit var home: ConversationChild
    private lateinit var scene: ImageComposeScene
    private val shown = mutableListOf<String>()

    /** Starts the app signed in and draws it with the pager on its Home page. */
    private suspend fun openHome(guest: Boolean = false) {
        if (!guest) signInTestUser()
        activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        if (guest) (rootStack().active.instance as app.login.LoginComponent).onSkipTapped()
        val pager = rootStack().active.instance as DefaultGrokHomeAndHistoryPagerComponent
        home = ((pager.childSlots.value.items[1].instance as Child.Home).dorvoTra as DefaultHomeComponent).pages.value.items.last().instance as ConversationChild
        pager.updateState(1, true)
        scene = activity.scene()
    }

    /** The root's stack of screens. */
    private fun rootStack() = ((activity.slot.value.child!!.instance as ChildInstance).root as GrokComponentWrapper).grokComponent.stateValue.value

    private fun showUntil(text: String) = until("$text shown") {
        scene.render(); ShadowLooper.idleMainLooper()
        shown.clear(); shown += scene.texts()
        text in shown
    }

    private fun field() = scene.semanticsNodes().single { SemanticsActions.SetText in it.config }

    /** Taps the input's button labelled [label] once it shows. */
    private fun tap(label: Int) {
        val text = activity.getString(label)
        showUntil(text)
        scene.semanticsNodes().single { SemanticsActions.OnClick in it.config && text in texts(it) }.config[SemanticsActions.OnClick].action!!()
    }

    /** Types [text] into the page's input and taps Send. */
    private fun send(text: String) {
        until("the input") { scene.render(); ShadowLooper.idleMainLooper(); scene.semanticsNodes().any { SemanticsActions.SetText in it.config } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        scene.render(); ShadowLooper.idleMainLooper()
        tap(R.string.grok_message_action_send)
    }

    @Test
    fun aMessageSentFromHomeShowsWithItsReply() = runBlocking {
        openHome()
        val startedUntil = { what: String ->
            var started: Intent? = null
            until(what) { scene.render(); started = shadowOf(activity).nextStartedActivity; started != null }
            started!!
        }
        try {
            // The first message is typed into the page's input and sent with its Send button.
            send("What is new?")
            showUntil(ChatStandIn.REPLY)
            assertTrue(shown.toString(), "What is new?" in shown && ChatStandIn.REPLY in shown)
            // The sent text left the field.
            assertEquals("", field().config[SemanticsProperties.EditableText].text)
            // A second message is added below the first turn (the server's echo of each message gives it its id).
            home.component.sendMessage("And then?", true)
            showUntil("And then?")
            assertTrue(shown.toString(), "What is new?" in shown && "And then?" in shown)
            // Regenerate, under the last answer, asks again for the last message's answer: the same turns show, the last one answered anew.
            val chat = home.component.getConversationState().stateHolder
            until("second reply") { chat.value.messages.size == 2 && !chat.value.isStreaming && chat.value.messages.last().agentMessage != null }
            val answered = chat.value.messages.last().agentMessage!!.id
            // The new answer carries a link (the server's reply rewritten for this step).
            val add = server.routes.handlers.getValue("/pellevo.Chat/AddResponse")
            server.routes.handlers["/pellevo.Chat/AddResponse"] = { frames, headers ->
                add(frames, headers).map { frame -> AddResponseResponse.ADAPTER.decode(frame).let { r -> r.copy(model_response = r.model_response?.copy(message = "See [docs](https://docs.example)")).encodeByteString() } }
            }
            tap(R.string.grok_message_action_regenerate)
            until("regenerated reply") { chat.value.messages.last().agentMessage?.id.let { it != null && it != answered } }
            shown.clear(); showUntil("See docs")
            // Tapping the link opens it: the page hands a tapped link to the chat's event handler.
            val link = scene.semanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.flatMap { it.getLinkAnnotations(0, it.length) }.single().item
            link.linkInteractionListener!!.onClick(link)
            val opened = startedUntil("opened link")
            assertEquals(Intent.ACTION_VIEW to "https://docs.example", opened.action to opened.dataString)
            // Share, under the answer, opens the share sheet with the link the server made: the page hands the chat's events to their handler.
            val links = server.answers("/pellevo.Chat/ShareConversation", pellevo.ShareConversationResponse.ADAPTER)
            tap(R.string.grok_message_action_share)
            val started = startedUntil("share sheet")
            assertEquals(Intent.ACTION_CHOOSER, started.action)
            assertTrue(started.toString(), (started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)).orEmpty().contains("/share/" + links.single().share_link_id))
        } finally {
            scene.close()
        }
        // Less the top bar (model, New chat, Settings, Upgrade), the input's and the messages' buttons, the screen shows the messages in order.
        val controls = listOf(R.string.conversation_new_chat, R.string.conversation_settings, R.string.conversation_upgrade, R.string.grok_message_action_stop, R.string.grok_message_action_voice, R.string.grok_message_action_send, R.string.grok_input_menu_files, R.string.grok_message_action_edit, R.string.grok_message_action_copy, R.string.grok_message_action_regenerate, R.string.grok_message_action_share,
            R.string.grok_feedback_good_response, R.string.grok_feedback_bad_response).map(activity::getString)
        val suggested = home.component.getConversationState().stateHolder.value.followUpSuggestions.mapNotNull { it.content?.label }
        assertEquals(listOf("What is new?", ChatStandIn.REPLY, "And then?", "See docs"), shown - controls - "grok-3" - suggested)
    }

    /** The server's follow-up suggestions show as chips under the finished answer; a tapped one is sent as the next message and answered. */
    @Test
    fun aTappedFollowUpSuggestionIsSentAndAnswered() = runBlocking {
        val added = server.requests("/pellevo.Chat/AddResponse", pellevo.AddResponseRequest.ADAPTER)
        openHome()
        val chat = home.component.getConversationState().stateHolder
        try {
            send("Tell me about comets")
            showUntil("More about comets")
            scene.click("More about comets")
            // The sent suggestion shows with its answer under it.
            until("the suggestion answered") { scene.render(); ShadowLooper.idleMainLooper(); shown.clear(); shown += scene.texts(); ("More about comets" to ChatStandIn.REPLY) in shown.zipWithNext() }
        } finally {
            scene.close()
        }
        assertEquals(listOf("More about comets"), added.map { it.message })
        assertEquals(listOf("Tell me about comets", "More about comets"), chat.value.messages.map { it.userMessage.message })
    }

    /** Copy under a message puts its text on the clipboard, and Copy under its answer the answer's. */
    @Test
    fun copyPutsAMessageOrItsAnswerOnTheClipboard() = runBlocking {
        openHome()
        val copy = activity.getString(R.string.grok_message_action_copy)
        val chat = home.component.getConversationState().stateHolder
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        val copied = mutableListOf<String?>()
        try {
            send("What is new?")
            until("answered") { scene.render(); ShadowLooper.idleMainLooper(); !chat.value.isStreaming && chat.value.messages.lastOrNull()?.agentMessage?.message == ChatStandIn.REPLY }
            showUntil(ChatStandIn.REPLY)
            for (button in scene.semanticsNodes().filter { SemanticsActions.OnClick in it.config && copy in texts(it) }) {
                button.config[SemanticsActions.OnClick].action!!()
                copied += clipboard.primaryClip?.getItemAt(0)?.text?.toString()
            }
        } finally {
            scene.close()
        }
        assertEquals(listOf("What is new?", ChatStandIn.REPLY), copied)
    }

    /** A turn sent under one taller than the screen shows: the list follows the newest turn, its message and its reply on the screen. */
    @Test
    fun theNewestTurnShowsUnderALongOne() = runBlocking {
        openHome()
        val chat = home.component.getConversationState().stateHolder
        try {
            send("A long question" + "\nline".repeat(60))
            showUntil(ChatStandIn.REPLY)
            send("And then?")
            until("second reply") { scene.render(); ShadowLooper.idleMainLooper(); chat.value.messages.size == 2 && chat.value.messages.last().agentMessage?.message == ChatStandIn.REPLY }
            showUntil("And then?")
        } finally {
            scene.close()
        }
        assertEquals(ChatStandIn.REPLY, shown[shown.indexOf("And then?") + 1])
    }

    /** The input's Stop, while an answer is being written, stops the conversation's in-flight responses on the server; Send comes back. */
    @Test
    fun stopStopsTheAnswerBeingWritten() = runBlocking {
        openHome()
        val stopped = AtomicReference<String>()
        // Handlers run under the server's lock: the held one waits on it, letting the stop request in.
        val lock = server as Object
        try {
            send("What is new?")
            showUntil(ChatStandIn.REPLY)
            // The next answer is held until the app stops it: the server then ends its stream with no reply.
            server.routes.handlers["/pellevo.Chat/AddResponse"] = { _, _ -> repeat(100) { if (stopped.get() == null) lock.wait(100) }; emptyList() }
            val stop = server.routes.handlers.getValue("/pellevo.Chat/StopConversationInflightResponses")
            server.routes.handlers["/pellevo.Chat/StopConversationInflightResponses"] = { frames, headers ->
                stop(frames, headers).also { stopped.set(StopConversationInflightResponsesRequest.ADAPTER.decode(frames.single()).conversation_id); lock.notifyAll() }
            }
            send("And then?")
            tap(R.string.grok_message_action_stop)
            until("stop on the server") { scene.render(); stopped.get() != null }
            showUntil(activity.getString(R.string.grok_message_action_send))
        } finally {
            scene.close()
        }
        assertEquals(home.component.getConversationState().stateHolder.value.conversationId?.value, stopped.get())
        assertTrue(shown.toString(), activity.getString(R.string.grok_message_action_stop) !in shown)
    }

    /** Edit under a sent message puts its text back into the input; the changed text sent branches from the edited message's parent: what followed is gone, here and on the server. */
    @Test
    fun editPutsAMessageBackIntoTheInputAndSendBranchesFromIt() = runBlocking {
        openHome()
        val edit = activity.getString(R.string.grok_message_action_edit)
        try {
            send("What is new?")
            showUntil(ChatStandIn.REPLY)
            send("And then?")
            val chat = home.component.getConversationState().stateHolder
            until("second reply") { scene.render(); ShadowLooper.idleMainLooper(); chat.value.messages.size == 2 && !chat.value.isStreaming && chat.value.messages.last().agentMessage != null }
            // The second message's Edit (the last Edit on the screen).
            showUntil(edit)
            scene.semanticsNodes().last { SemanticsActions.OnClick in it.config && edit in texts(it) }.config[SemanticsActions.OnClick].action!!()
            until("the message in the input") { scene.render(); ShadowLooper.idleMainLooper(); field().config[SemanticsProperties.EditableText].text == "And then?" }
            send("And now?")
            until("the edited turn answered") { scene.render(); ShadowLooper.idleMainLooper(); !chat.value.isStreaming && chat.value.messages.last().agentMessage?.message == ChatStandIn.REPLY }
            showUntil("And now?")
        } finally {
            scene.close()
        }
        assertTrue(shown.toString(), "What is new?" in shown && "And then?" !in shown)
        val controller = home.component.getConversationState()
        val turns = (controller.store.loadConversation(controller.stateHolder.value.conversationId!!) as app.result.ApiResultSuccess).value.messages
        assertEquals(listOf("What is new?", "And now?"), turns.map { it.userMessage.message })
    }

    /** Edit under a conversation's first message starts a new chat with its text back in the input; sent, it makes a new conversation on the server, and the screen shows only it and its reply. */
    @Test
    fun editingTheFirstMessageStartsANewConversation() = runBlocking {
        openHome()
        val chat = home.component.getConversationState().stateHolder
        var first: Any? = null
        try {
            send("What is new?")
            showUntil(ChatStandIn.REPLY)
            first = chat.value.conversationId
            tap(R.string.grok_message_action_edit)
            until("the message in the input") { scene.render(); ShadowLooper.idleMainLooper(); field().config[SemanticsProperties.EditableText].text == "What is new?" }
            send("What else?")
            until("the new turn answered") { scene.render(); ShadowLooper.idleMainLooper(); !chat.value.isStreaming && chat.value.messages.lastOrNull()?.agentMessage?.message == ChatStandIn.REPLY }
            showUntil("What else?")
        } finally {
            scene.close()
        }
        assertTrue(shown.toString(), "What is new?" !in shown && ChatStandIn.REPLY in shown)
        val controller = home.component.getConversationState()
        val id = controller.stateHolder.value.conversationId!!
        assertTrue("$id", first != null && id != first)
        assertEquals(listOf("What else?"), (controller.store.loadConversation(id) as app.result.ApiResultSuccess).value.messages.map { it.userMessage.message })
    }

    /** Share refused by the server shows the app's toast and opens no share sheet. */
    @Test
    fun aRefusedShareShowsItsToast() = runBlocking {
        server.routes.handlers["/pellevo.Chat/ShareConversation"] = { _, _ -> throw stubserver.GrpcFailure(13, "share") }
        openHome()
        try {
            send("What is new?")
            showUntil(ChatStandIn.REPLY)
            tap(R.string.grok_message_action_share)
            until("toast") { scene.render(); ShadowLooper.idleMainLooper(); org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        } finally {
            scene.close()
        }
        assertEquals(activity.getString(R.string.grok_share_sheet_error_toast), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Bad response under an answer offers the negative options: a picked one, then Tell us more's typed text, is stored on the answer, and Bad response shows chosen. */
    @Test
    fun badResponseStoresTheOptionAndTheTypedTextOnTheAnswer() = runBlocking {
        openHome()
        val feedback = { home.component.getConversationState().stateHolder.value.messages.singleOrNull()?.agentMessage?.feedback }
        val bad = activity.getString(R.string.grok_feedback_bad_response)
        try {
            send("What is new?")
            showUntil(ChatStandIn.REPLY)
            tap(R.string.grok_feedback_bad_response)
            tap(R.string.grok_feedback_wanted_search)
            until("the option stored") { scene.render(); feedback() == app.chat2.SearchExpected.INSTANCE }
            tap(R.string.grok_feedback_bad_response)
            tap(R.string.grok_feedback_tell_us_more)
            // The sheet's field, whose keyboard action (Done) submits.
            val sheet = { scene.semanticsNodes().single { it.config.getOrNull(SemanticsProperties.ImeAction) == androidx.compose.ui.text.input.ImeAction.Done } }
            until("the sheet") { scene.render(); ShadowLooper.idleMainLooper(); scene.semanticsNodes().any { it.config.getOrNull(SemanticsProperties.ImeAction) == androidx.compose.ui.text.input.ImeAction.Done } }
            sheet().config[SemanticsActions.SetText].action!!(AnnotatedString("Too long"))
            scene.render(); ShadowLooper.idleMainLooper()
            sheet().config[SemanticsActions.OnImeAction].action!!()
            until("the text stored") { scene.render(); ShadowLooper.idleMainLooper(); feedback() == app.chat2.TextFeedback("Too long") }
            assertTrue(scene.semanticsNodes().single { SemanticsActions.OnClick in it.config && bad in texts(it) }.config[SemanticsProperties.Selected])
        } finally {
            scene.close()
        }
    }

    /** Files attaches the picked document, shown with a remove; Send sends it with the message: the server's echo carries its uploaded file. */
    @Test
    fun filesAttachesADocumentThatGoesWithTheMessage() = runBlocking {
        val uri = "content://chat.test/notes.txt"
        Robolectric.setupContentProvider(app.chat2.NotesProvider::class.java, "chat.test")
        ActivityResultContracts.OpenMultipleDocuments.picked += Uri.parse(uri)
        val uploaded = server.requests("/pellevo.Chat/UploadFile", pellevo.UploadFileRequest.ADAPTER)
        openHome()
        try {
            tap(R.string.grok_input_menu_files)
            showUntil("notes.txt")
            // Its remove takes it off; picked again, it is back.
            scene.click("\u00d7")
            until("removed") { scene.render(); "notes.txt" !in scene.texts() }
            tap(R.string.grok_input_menu_files)
            send("Read this")
            showUntil(ChatStandIn.REPLY)
        } finally {
            ActivityResultContracts.OpenMultipleDocuments.picked.clear()
            scene.close()
        }
        assertTrue(shown.toString(), "notes.txt" !in shown)
        assertEquals(listOf(uri), home.component.getConversationState().stateHolder.value.messages.single().userMessage.imageReferences.map { it.url })
        // The server got the document's own bytes.
        assertEquals(setOf("some notes"), uploaded.map { it.content.utf8() }.toSet())
    }

    /** A turn the server refuses for the user's limit (RESOURCE_EXHAUSTED, 8) shows the error's title and text under the message; its Retry asks again, and the answer shows. */
    @Test
    fun aRefusedTurnShowsItsErrorAndRetryAsksAgain() = runBlocking {
        val create = server.routes.handlers.getValue("/pellevo.Chat/CreateConversationAndRespond")
        server.routes.handlers["/pellevo.Chat/CreateConversationAndRespond"] = { _, _ -> throw stubserver.GrpcFailure(8, "limit") }
        openHome()
        try {
            send("What is new?")
            showUntil(activity.getString(R.string.error_resource_exhausted))
            assertTrue(shown.toString(), "What is new?" in shown && activity.getString(R.string.error_resource_exhausted_title) in shown)
            server.routes.handlers["/pellevo.Chat/CreateConversationAndRespond"] = create
            tap(R.string.chat_response_retry)
            showUntil(ChatStandIn.REPLY)
        } finally {
            scene.close()
        }
        assertTrue(shown.toString(), activity.getString(R.string.error_resource_exhausted) !in shown)
        assertEquals(listOf("What is new?"), home.component.getConversationState().stateHolder.value.messages.map { it.userMessage.message })
    }

    /** A guest's refused turn offers Sign in, which opens login. */
    @Test
    fun aGuestsRefusedTurnOffersSignIn() = runBlocking {
        server.routes.handlers["/pellevo.Chat/CreateConversationAndRespond"] = { _, _ -> throw stubserver.GrpcFailure(8, "limit") }
        openHome(guest = true)
        try {
            send("What is new?")
            tap(R.string.grok_sign_in)
            until("login") { rootStack().active.configuration is navigation.deeplink.DefaultLogin }
        } finally {
            scene.close()
        }
    }

    /** The input's Voice opens voice mode over the pager. */
    @Test
    fun theVoiceButtonOpensVoiceMode() = runBlocking {
        openHome()
        try {
            tap(R.string.grok_message_action_voice)
            until("voice mode") { scene.render(); rootStack().active.instance is VoiceModeChild }
        } finally {
            scene.close()
        }
    }
}
