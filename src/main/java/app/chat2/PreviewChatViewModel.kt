/*
 * Serves a chat screen a fixed sample conversation: init builds four chat items once, wraps them
 * in a GrokConversationState and exposes it through a state flow that nothing here updates later.
 * The items cover a short agent reply, a markdown-heavy reply to a message carrying four images
 * with web and X search results, a reply given as an error item, and a moderated image. Incoming
 * events are dropped and no event is ever emitted, so the view model only feeds rendering.
 */
package app.chat2

import app.data.ConversationId
import app.model.ImageAsset
import app.shared.TaggedHolder
import app.ui.anim.ChatAnimator
import app.ui.search.SearchUi
import pellevo.WebSearchResult
import pellevo.XPost
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// Chat view model backed by fixed sample data, used for previews.
class PreviewChatViewModel : ChatViewModel {
    /**
     * Created without replay or buffer, and nothing in this class emits into it, so collectors of
     * events wait without receiving anything.
     */
    private val eventFlow: MutableSharedFlow<ChatEvent> = MutableSharedFlow()

    /**
     * Handed out as a read-only SharedFlow so callers can collect from it but not emit into it.
     */
    override val events: SharedFlow<ChatEvent>
        get() = eventFlow

    /**
     * Declared without an initializer, so Kotlin requires init to assign it exactly once; that
     * happens at the end of init.
     */
    override val state: StateFlow<GrokConversationState>

    override val animator: ChatAnimator

    // Events are ignored in the preview.
    override fun handleEvent(chatEvent: ChatEvent) {}

    init {
        // Persistent lists are immutable, so this one empty list serves twice: as the base that
        // addAll builds the conversation from, and as pendingImageRequest, which accepts it
        // because PersistentList is covariant in its element type.
        val emptyItems = persistentListOf<ChatUiItem>()
        // Each item pairs a user message with exactly one kind of response: an agent message, an
        // error item or a moderated image. asList wraps the array for addAll without copying it.
        val exampleItems =
            arrayOf<ChatUiItem>(
                ChatUiItem(
                    id = "1",
                    userMessage =
                        UserMessage(
                            id = "1",
                            message = "Tell me a story, about a dragon and a princess \uD83D\uDC09\uD83D\uDC78",
                        ),
                    agentMessage =
                        AgentMessage(
                            id = "2",
                            message = "Once upon a time...",
                            parentResponseId = "1234",
                            imageGenAspectRatio = 4.0f / 3.0f,
                        ),
                ),
                ChatUiItem(
                    id = "2",
                    userMessage =
                        run {
                            // The inclusive range 0..3 makes four images. Each i feeds both the
                            // stable key, giving 0_stable_key through 3_stable_key, and the random
                            // query, so every image gets a distinct URL and key.
                            val imageList =
                                (0..3).map { i ->
                                    val stableKey = ("${i}_stable_key")
                                    ImageAsset(
                                        url = ("https://picsum.photos/200/200?random=${i}"),
                                        stableKey = stableKey,
                                    )
                                }

                            UserMessage(id = "2.1", images = (imageList), message = "I don't like this story, add formatting")
                        },
                    agentMessage =
                        AgentMessage(
                            id = "2.2",
                            message = "\n# h1 Heading\n## h2 Heading\n### h3 Heading\n#### h4 Heading\n##### h5 Heading\n###### h6 Heading\n\n|Test with long a|table|\n|-|-|\n|some|table|\n\nAlternatively, for H1 and H2, an underline-ish style:\n\nAlt-H1\n======\n\nAlt-H2\n---\n\nEmphasis, aka italics, with *asterisks* or _underscores_.\n\nStrong emphasis, aka bold, with **asterisks** or __underscores__.\n\nCombined emphasis with **asterisks and _underscores_**.\n\nStrikethrough uses two tildes. ~~Scratch this.~~\n\n**This is bold text**\n\n__This is bold text__\n\n*This is italic text*\n\n_This is italic text_\n\n~~Strikethrough~~\n\n\n1. Make my changes\n    1. Fix bug\n    2. Improve formatting\n        - Make the headings bigger\n2. Push my commits to GitHub\n3. Open a pull request\n    * Describe my changes\n    * Mention all the members of my team\n        * Ask for feedback\n\n+ Create a list by starting a line with `+`, `-`, or `*`\n+ Sub-lists are made by indenting 2 spaces:\n  - Marker character change forces new list start:\n    * Ac tristique libero volutpat at\n    + Facilisis in pretium nisl aliquet\n    - Nulla volutpat aliquam velit\n+ Very easy!\n\n",
                            webSearchResults =
                                SearchUi.singletonListOf<WebSearchResult>(
                                    WebSearchResult(
                                        url = ("https://example.com/story"),
                                        title = ("Story reference"),
                                        previewImageUrl = ("https://example.com/story.jpg"),
                                    ),
                                ),
                            xSearchResults =
                                SearchUi.singletonListOf<XPost>(
                                    XPost(
                                        username = ("someUser"),
                                        name = ("Some User"),
                                        text = ("Here's a post about it!"),
                                        profileImageUrl = ("https://example.com/profile.png"),
                                    ),
                                ),
                            parentResponseId = "1234",
                            imageGenAspectRatio = 4.0f / 3.0f,
                        ),
                ),
                ChatUiItem(
                    id = "3",
                    userMessage =
                        UserMessage(
                            id = "3.1",
                            message = "Groking is fun! \uD83D\uDE04",
                        ),
                    errorItem =
                        ErrorItem(
                            id = "3.2",
                            shortMessage = "Grok Glitch",
                            fullMessage = "Error. Retry, friend.",
                        ),
                ),
                ChatUiItem(
                    id = "4",
                    userMessage =
                        UserMessage(
                            id = "4.1",
                            message = "Can generate images \uD83D\uDDBC\uFE0F",
                        ),
                    moderatedImage =
                        ModeratedImage(
                            id = "4.2",
                        ),
                ),
            ).asList()
        // addAll returns a new list holding the four items in array order and leaves emptyItems
        // empty, which is what lets it be reused for pendingImageRequest.
        val conversationModel = emptyItems.addAll(exampleItems)

        // Streaming, image processing, vibration, auto-scroll, chart and input flags keep their
        // false defaults, and no citation is selected.
        val grokConversationState =
            GrokConversationState(
                messages = conversationModel,
                conversationId = ConversationId("preview_conversation"),
                previousResponseId = "",
                followUpSuggestions = emptySet(),
                pendingImageRequest = emptyItems,
            )
        // Held as a MutableStateFlow but typed as StateFlow, and nothing here sets another value,
        // so it keeps this first state.
        state = MutableStateFlow(grokConversationState)
        animator = TaggedHolder(15)
    }
}
