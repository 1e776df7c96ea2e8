/*
 * Implements one function object whose behaviour is chosen by classId, which the constructors set.
 * It can fill a lazy list for recently deleted items or for an ItemState, draw an optional and
 * optionally mirrored image over content, merge a streamed text chunk into a chat item's agent
 * message, or run a placement pass over two item lists. Each constructor stores its arguments in
 * the same four slots, and invoke casts them back to the types its branch needs. The argument
 * passed to invoke must match the branch: a LazyListScope, a ContentDrawScope, a ChatUiItem or an
 * F3.u0_2.
 */
package app.grok.recentlydeleted

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import app.chat2.AgentMessage
import app.chat2.ChatController
import app.chat2.ChatUiItem
import app.chat2.ChatUtils
import app.chat2.ResponseType

class DispatchLambda : (Any?) -> Any? {

    /**
     * The first constructor sets 2, the second 4 and the fourth 3, while the third takes the value
     * from its caller; any value other than 0 to 3 falls to the placement branch.
     */
    val classId: Int
    val extra: Any?
    val flag: Boolean
    /**
     * The slots mean different things for each classId, and their types are restored only by the
     * casts in invoke, so a mismatch shows up as a ClassCastException when invoke runs, not at
     * construction.
     */
    val receiver: Any?
    val store: Any?

    constructor(shouldDraw: () -> Boolean, mirrored: Boolean, image: ImageBitmap, colorFilter: ColorFilter?) {
        this.classId = 2
        this.extra = shouldDraw
        this.flag = mirrored
        this.receiver = image
        this.store = colorFilter
    }

    constructor(invalidationState: W2.e0_2, items: ArrayList<u2.r_2>, extraItems: List<u2.r_2>, isLookingAhead: Boolean) {
        this.classId = 4
        this.receiver = invalidationState
        this.store = items
        this.extra = extraItems
        this.flag = isLookingAhead
    }

    /**
     * classId must be 0 when state is RecentlyDeletedData and 1 when it is ItemState, because
     * invoke casts state accordingly; onLoadMore is used only when isLoadingMore is true.
     */
    constructor(state: Any?, isLoadingMore: Boolean, onAction: Function1<*, *>, onLoadMore: () -> Unit, classId: Int) {
        this.classId = classId
        this.receiver = state
        this.flag = isLoadingMore
        this.store = onAction
        this.extra = onLoadMore
    }

    constructor(isReasoning: Boolean, controller: ChatController, text: String, responseId: String?) {
        this.classId = 3
        this.flag = isReasoning
        this.receiver = controller
        this.store = text
        this.extra = responseId
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                val scope = arg as LazyListScope
                val data = receiver as RecentlyDeletedData
                scope.item(key = "description") {
                    // AnimatedContent animates between the two description texts whenever the list
                    // goes from having rows to having none, or back.
                    AnimatedContent(targetState = data.items.isEmpty()) { isEmpty ->
                        EmptyStateContent(isEmpty)
                    }
                }
                val onAction = store as (Any?) -> Unit
                // LazyList keys must be unique, so two items with the same historyItem.id, or an
                // id equal to "description" or "loading-spinner", would clash.
                scope.items(data.items, key = { it.historyItem.id }) { item ->
                    RecentlyDeletedItemRow(item, onAction)
                }
                // The spinner row comes after all rows and exists only while flag (isLoadingMore)
                // is true.
                if (flag) {
                    val onLoadMore = extra as () -> Unit
                    scope.item(key = "loading-spinner") {
                        RecentlyDeletedLoadingItem(data, onLoadMore)
                    }
                }
                Unit
            }
            1 -> {
                val scope = arg as LazyListScope
                val itemState = receiver as ItemState
                scope.item(key = "description") {
                    ItemStateDescription(itemState)
                }
                val onAction = store as (Any?) -> Unit
                // Mirrors branch 0 for an ItemState, keying rows by item.id under the same
                // uniqueness rule.
                scope.items(itemState.items, key = { it.id }) { item ->
                    ItemStateRow(item, onAction)
                }
                if (flag) {
                    val onLoadMore = extra as () -> Unit
                    scope.item(key = "loading-spinner") {
                        ItemStateLoadingItem(itemState, onLoadMore)
                    }
                }
                Unit
            }
            2 -> {
                val scope = arg as ContentDrawScope
                // Content is drawn first so the image lands on top; shouldDraw is called on each
                // invoke, so its current answer decides every pass.
                scope.drawContent()
                val shouldDraw = extra as () -> Boolean
                if (shouldDraw()) {
                    val image = receiver as ImageBitmap
                    // A null colorFilter draws the image unfiltered.
                    val colorFilter = store as ColorFilter?
                    if (flag) {
                        // Mirror horizontally around the center
                        scope.scale(scaleX = -1f, scaleY = 1f) {
                            drawImage(image, colorFilter = colorFilter)
                        }
                    } else {
                        scope.drawImage(image, colorFilter = colorFilter)
                    }
                }
                Unit
            }
            3 -> {
                // Merges one streamed chunk (store) into the item's agent message and returns
                // copies, leaving the passed item unchanged.
                val chatItem = arg as ChatUiItem
                val agentMessage = chatItem.agentMessage
                // An existing source is kept. Otherwise it is set only once the message or this
                // chunk has non-blank text, and it stays null while both are blank.
                val respondingSince = agentMessage?.source
                    ?: if (agentMessage != null && !(agentMessage.message.isNullOrBlank() && (store as String).isBlank())) cf.g_2.a.d() else null
                val text = store as String
                val controller = receiver as ChatController
                // flag selects the reasoning stream: the chunk is appended to reasoningMessage, so
                // "Let" plus " me" gives "Let me", while message is left as it was.
                val newMessage = if (flag) {
                    if (agentMessage != null) {
                        // thinkingSince is kept once reasoning text exists; while reasoningMessage
                        // is null or blank, each chunk replaces it with a new cf.g_2.a.d() value.
                        val thinkingSince = if (!agentMessage.reasoningMessage.isNullOrBlank()) {
                            agentMessage.thinkingSince
                        } else {
                            cf.g_2.a.d()
                        }
                        // Search results, X posts and deep-search data are re-read from
                        // controller.metaData on every chunk, replacing what the message carried.
                        val metaData = controller.metaData
                        agentMessage.copy(
                            reasoningMessage = (agentMessage.reasoningMessage ?: "") + text,
                            thinkingSince = thinkingSince,
                            responseType = ResponseType.TEXT_RESPONSE,
                            searchResults = metaData.searchResults,
                            xPosts = metaData.xPosts,
                            deepSearch = metaData.deepSearch,
                        )
                    } else {
                        val metaData = controller.metaData
                        // With no agent message yet, the image attachment fields come from the
                        // controller; the copy branches keep the values already on the message.
                        AgentMessage(
                            message = "",
                            reasoningMessage = text,
                            thinkingSince = cf.g_2.a.d(),
                            responseType = ResponseType.TEXT_RESPONSE,
                            searchResults = metaData.searchResults,
                            xPosts = metaData.xPosts,
                            imageAttachmentIndex = controller.imageAttachmentCount,
                            imageAspectRatio = controller.imageAspectRatio,
                            deepSearch = metaData.deepSearch,
                        )
                    }
                } else {
                    // Example: an existing id "local_default_agent_message_id" with responseId
                    // "r1" becomes "r1"; with responseId null, messageId is null and the id falls
                    // back to the local default; any other existing id is kept whatever responseId
                    // is.
                    val responseId = extra as String?
                    // A locally created message takes over the server's response id
                    val messageId = if (agentMessage?.id == "local_default_agent_message_id" &&
                        responseId != "local_default_agent_message_id"
                    ) {
                        responseId
                    } else {
                        agentMessage?.id
                    }
                    // ChatUtils.concat joins the text, and appendCount records only this chunk's
                    // length, e.g. 3 for "abc", not the total.
                    if (agentMessage != null) {
                        val metaData = controller.metaData
                        agentMessage.copy(
                            id = messageId ?: "local_default_agent_message_id",
                            message = ChatUtils.concat(agentMessage.message, text),
                            source = respondingSince,
                            responseType = ResponseType.TEXT_RESPONSE,
                            searchResults = metaData.searchResults,
                            xPosts = metaData.xPosts,
                            appendCount = text.length,
                            deepSearch = metaData.deepSearch,
                        )
                    } else {
                        val metaData = controller.metaData
                        // A blank first chunk leaves source null, so the respondingSince rule sets
                        // it once non-blank text arrives.
                        AgentMessage(
                            message = text,
                            source = if (!text.isBlank()) cf.g_2.a.d() else null,
                            responseType = ResponseType.TEXT_RESPONSE,
                            searchResults = metaData.searchResults,
                            xPosts = metaData.xPosts,
                            imageAttachmentIndex = controller.imageAttachmentCount,
                            imageAspectRatio = controller.imageAspectRatio,
                            appendCount = text.length,
                            deepSearch = metaData.deepSearch,
                        )
                    }
                }
                // Only agentMessage is replaced; the chat item's other fields carry over.
                chatItem.copy(agentMessage = newMessage)
            }
            else -> {
                val placementScope = arg as F3.u0_2
                val items = store as ArrayList<u2.r_2>
                val extraItems = extra as List<u2.r_2>
                // x is true only while the loops run and is reset afterwards; all items are placed
                // before extraItems, each call getting flag (isLookingAhead).
                placementScope.x = true
                for (i in 0 until items.size) {
                    items[i].l(placementScope, flag)
                }
                for (i in 0 until extraItems.size) {
                    extraItems[i].l(placementScope, flag)
                }
                placementScope.x = false
                // Read the state so that the placement is invalidated when it changes
                (receiver as W2.e0_2).getValue()
                Unit
            }
        }
    }
}
