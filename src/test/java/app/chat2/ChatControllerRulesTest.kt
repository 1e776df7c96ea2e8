package app.chat2

import app.data.ConversationId
import app.result.ApiResultSuccess
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.AddResponseResponse
import pellevo.Response

/** The chat controller's rules for the chunks a conversation streams, and the page's Stop. */
@RunWith(RobolectricTestRunner::class)
class ChatControllerRulesTest {
    private val jobs = ChatControllerJobsTest()

    @After
    fun stop() = jobs.stop()

    private suspend fun ChatController.chunk(r: AddResponseResponse) = processStream(ApiResultSuccess(r))

    @Test
    fun stopCancelsTheLocalStreamUnlessTheServerStoppedAndKeepsThePendingImages() = runBlocking {
        val (controller, id) = jobs.controllerWithAConversation()
        ConversationReloader(controller, id)(this)
        val image = { moderated: Boolean ->
            AddResponseResponse(streaming_image_generation_response = pellevo.StreamingImageGenerationResponse(image_id = "i1", image_url = "gen/cat.png", progress = 50, moderated = moderated))
        }
        controller.chunk(AddResponseResponse(user_response = Response(response_id = "u2", message = "draw a cat")))
        controller.chunk(AddResponseResponse(query_action = pellevo.QueryAction(type = "aurora")))
        controller.chunk(image(false))
        controller.chunk(image(true))
        val running = controller.scope.launch { awaitCancellation() }
        controller.streamJob = running

        // The server stopped the responses: the local stream is left, the pending image stays on
        // the message, no longer moderated, and image generation ends.
        controller.cancelStreaming()
        assertTrue(running.isActive)
        val shown = controller.stateHolder.value.messages.last().agentMessage!!.imageGenerationRequests
        assertEquals(listOf("i1" to false), shown.map { it.requestId to it.isModerated })
        assertFalse(controller.imageGenerationActive)

        // The server stop fails: the local stream is cancelled.
        controller.state.update { it.copy(conversationId = ConversationId("missing")) }
        controller.cancelStreaming()
        assertTrue(running.isCancelled)

        // No conversation: no server call, the local stream is cancelled.
        val local = controller.scope.launch { awaitCancellation() }
        controller.streamJob = local
        controller.state.update { it.copy(conversationId = null) }
        controller.cancelStreaming()
        assertTrue(local.isCancelled)
    }

    @Test
    fun theServersEchoReplacesTheDraftAndANewTurnFollowsAnAnswer() = runBlocking {
        val (controller, _) = jobs.controllerWithAConversation()
        val items = { controller.stateHolder.value.messages }

        controller.chunk(AddResponseResponse(user_response = Response(message = "hi")))
        val draftKey = items().single().uiId
        // The echo of the draft (same text, no answer yet) takes its place under the same key.
        controller.chunk(AddResponseResponse(user_response = Response(response_id = "u1", message = "hi")))
        assertEquals(listOf("u1" to draftKey), items().map { it.userMessage.responseId to it.uiId })
        // A user response with neither id nor text is ignored.
        controller.chunk(AddResponseResponse(user_response = Response()))
        assertEquals(1, items().size)

        controller.chunk(AddResponseResponse(model_response = Response(response_id = "r1", message = "hello")))
        // Once answered, the same text again is a new turn; its own id again replaces it.
        controller.chunk(AddResponseResponse(user_response = Response(response_id = "u2", message = "hi")))
        controller.chunk(AddResponseResponse(user_response = Response(response_id = "u2", message = "hi there")))
        assertEquals(listOf("u1" to "hello", "u2" to null), items().map { it.userMessage.responseId to it.agentMessage?.message })
        assertEquals("hi there", items().last().userMessage.message)
    }

    @Test
    fun aLayoutThatThinksLongOffersAQuickAnswerUntilTheAnswerShows() = runBlocking {
        val (controller, _) = jobs.controllerWithAConversation()
        val suggestions = { controller.stateHolder.value.followUpSuggestions }
        controller.chunk(AddResponseResponse(user_response = Response(response_id = "u1", message = "why?")))

        controller.chunk(AddResponseResponse(ui_layout = pellevo.UiLayout(will_think_long = true, steer_model_id = "fast")))
        assertEquals(setOf(FollowUp(null, FollowUpType.QUICK_ANSWER, "fast")), suggestions())
        controller.chunk(AddResponseResponse(ui_layout = pellevo.UiLayout(will_think_long = false, steer_model_id = "deep")))
        assertTrue(FollowUp(null, FollowUpType.THINK_HARDER, "deep") in suggestions())

        // The first visible token drops the quick answer; the follow-ups the server suggests are added.
        controller.chunk(AddResponseResponse(token = "Because"))
        val next = pellevo.FollowUpSuggestion(label = "More", query = "tell me more")
        controller.chunk(AddResponseResponse(follow_up_suggestions = pellevo.FollowUpSuggestions(suggestions = listOf(next))))
        assertEquals(setOf(FollowUpType.THINK_HARDER, FollowUpType.QUERY), suggestions().map { it.type }.toSet())
        assertEquals(next, suggestions().single { it.type == FollowUpType.QUERY }.content)
    }

    @Test
    fun anImageRequestShowsItsPlaceholdersOnceAtTheAnnouncedShape() = runBlocking {
        val (controller, _) = jobs.controllerWithAConversation()
        val agent = { controller.stateHolder.value.messages.last().agentMessage!! }
        controller.chunk(AddResponseResponse(user_response = Response(response_id = "u1", message = "two cats")))

        controller.chunk(
            AddResponseResponse(
                query_action = pellevo.QueryAction(type = "flux"),
                image_dimensions = pellevo.ImageDimensions(width = 1024, height = 512),
                image_attachment_info = pellevo.ImageAttachmentInfo(image_attachment_count = 2),
            ),
        )
        assertEquals(Triple(ResponseType.IMAGE_RESPONSE, 2, 2f), Triple(agent().responseType, agent().imageGenPlaceholderCount, agent().imageGenAspectRatio))
        assertFalse(controller.stateHolder.value.showLoadingIndicator)

        // A later chunk without generation data or shape leaves the placeholders as they are.
        controller.chunk(AddResponseResponse(query_action = pellevo.QueryAction(type = "flux")))
        assertEquals(2 to 2f, agent().imageGenPlaceholderCount to agent().imageGenAspectRatio)
    }

    @Test
    fun openingAConversationTheServerDoesNotHaveStartsANewChat() = runBlocking {
        val ctx = RuntimeEnvironment.getApplication()
        val errors = app.error.ErrorMessageResolver(ctx, credentials.CredentialsRepository(ctx, jobs.scope), app.analytics2.GrokConfig())
        val (controller, _, _) = jobs.controllerWithUploads { errors }

        controller.loadConversation(ConversationId("missing"))
        controller.streamJob!!.join()

        // The load (ConversationReloader) finds it gone (NOT_FOUND): the controller is reset to a new chat, its loading ended.
        val state = controller.stateHolder.value
        assertEquals(Triple(null, 0, false), Triple(state.conversationId, state.messages.size, state.showLoadingIndicator))
    }
}

