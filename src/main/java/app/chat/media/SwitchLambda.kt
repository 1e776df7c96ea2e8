/*
 * Packs many unrelated callbacks into one Function1 class, where selector picks the branch and
 * captured1 and captured2 feed it. Selectors 0 to 25 each have a branch, and any other value
 * builds the chat item list. Each branch casts the argument and both captures to the types it
 * expects, so a selector paired with the wrong captures throws ClassCastException. Most branches
 * return Unit. Selectors 1, 3, 11, 12, 13, 14, 23, 24 and the default branch return a built value
 * or the result of their final call.
 */
package app.chat.media

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.os.Environment
import app.async.ErrorHolder
import app.async.ErrorSink2
import app.image.feed.ImageAction
import app.chat.actions.ActionItemContent
import app.chat.footer.ChatListLambdas
import app.chat.header.HeaderContent
import app.chat.items.ImageItemContent
import app.chat.model.ActionItem
import app.chat2.AgentMessage
import app.chat.model.ChatItemList
import app.chat.model.ChatItemSection
import app.chat.model.ChatState
import app.chat2.ChatUiItem
import app.chat.model.EventPayload
import app.chat2.FeedbackClicked
import app.chat.model.ImageItem
import app.chat.model.MediaEntry
import app.chat2.ResponseType
import app.chat.model.SectionEntry
import app.chips.ChipItem
import app.collections.ImmutableItems
import app.common.ChatSession
import androidx.compose.runtime.internal.ComposableLambda
import app.drawing.CanvasBuilder
import app.files.FileUtils
import functions.Supplier
import app.geometry.OffsetHolder
import app.gestures.DragConfig
import app.gestures.FloatHolder
import app.gestures.GestureHandle
import app.gestures.Orientation
import app.gestures.PointerOffset
import app.gestures.ScrollConfig
import app.gestures.ScrollSink
import app.graphics.CanvasUtils
import app.graphics.LayerScope
import app.graphics.PackedOffset
import app.graphics.PaintOptions
import app.graphics.PathOutline
import app.grid.LineNode
import app.grid.SizeCalculator
import app.grid.SpanEntry
import app.grid.SpanProvider
import imageargs.ImageWithPrompt
import app.items.ListBuilder
import app.latex.LatexLayout
import app.latex.canvas.DrawState
import app.latex.paint.PaintHolder
import app.layout.ControllerState
import app.media.MediaItem
import app.motion.OffsetState
import app.node.NodeDrawer
import app.observers.ObserverList
import app.placement.DrawLayer
import app.placement.PlacingScope
import app.provider.UriUtils
import app.reasoning.ResponseMapper
import app.runtime.ComposableScope
import app.scroll.ScrollHolder
import app.scroll.ScrollSetter
import app.selection.SelectionItem
import app.selection.SelectionState
import app.shapes.CornerShapes
import app.data.CollectionUtils
import app.survey.ComposeLambda
import app.time.InstantUtils
import app.toggle.ToggleController
import app.chat.ui2.LatexIcon
import app.ui.compose3.LazyListLayout
import app.ui.compose3.LazyRowScope
import app.ui.compose3.ListScope
import app.ui.motion.AnimationHolder
import app.ui.motion.CornerRadii
import app.units.PackedConstraints
import app.units.PixelOffset
import app.voice.VoiceOption
import pellevo.Response
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import java.io.File

/**
 * Shared lambda body: [selector] picks which behaviour runs, using the two captured values.
 */
class SwitchLambda(
    @JvmField val selector: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes selector 21, which stores the list function as captured1 and the layout as captured2.
     * The flags argument is not stored.
     */
    constructor(function: Function1<*, *>?, flags: Int, layout: LazyListLayout?) : this(21, function, layout)

    /**
     * Fixes selector 15 and swaps the argument order, so the option becomes captured1 and the
     * function becomes captured2, as branch 15 reads them.
     */
    constructor(function: Function2<*, *, *>?, option: VoiceOption?) : this(15, option, function)

    /**
     * with(p1) makes the incoming argument this for every branch.
     */
    override fun invoke(p1: Any?): Any? = with(p1) {
        when (selector) {
            // Calls the callback only when an image was captured. A null image makes this a no-op.
            0 -> {
                val action = this as ImageAction
                val image = captured1 as ImageWithPrompt?
                if (image != null) {
                    (captured2 as (ImageWithPrompt, ImageAction) -> Unit).invoke(image, action)
                }
                Unit
            }
            // Appends the item to the selection list and raises the flag, then returns a new
            // ComposeLambda built from the same two captures.
            1 -> {
                val compose = this as ComposableScope?
                (captured1 as  SelectionState).list.add(captured2 as SelectionItem)
                captured1.flag.value = true
                ComposeLambda(4, captured1, captured2)
            }
            // The action callback always runs before the supplier.
            2 -> {
                val action = this as ImageAction
                (captured1 as (ImageAction) -> Unit).invoke(action)
                (captured2 as Supplier).invoke()
                Unit
            }
            // Returns the result of that call unchanged.
            3 -> {
                val question = this as String
                MultipleChoiceQuestionKt.f(captured1 as Answer, captured2 as Function1<Any?, Any?>, question)
            }
            // clear runs before drawPath, so the drawer holds only the captured outline after each
            // call.
            4 -> {
                val drawer = this as NodeDrawer
                drawer.clear()
                drawer.drawPath((captured1 as PathOutline).path, captured2 as PaintOptions)
                Unit
            }
            // Adds the drag delta to the stored packed offset without writing it back. The
            // callback receives the raw point and the sum, and storing the sum is left to the
            // callback.
            5 -> {
                val point = this as OffsetHolder
                val dragDelta = point.value
                val offsetState = captured1 as OffsetState
                val currentValue = (offsetState.state.value as PackedOffset).value
                val updated = PackedOffset.add(dragDelta, currentValue)
                val updatedState = OffsetHolder(updated)
                (captured2 as (OffsetHolder, OffsetHolder) -> Unit).invoke(point, updatedState)
                Unit
            }
            // The controller is set before the callback, so the callback runs after the new value
            // is stored.
            6 -> {
                val value = this as Boolean
                (captured1 as ToggleController).set(value)
                (captured2 as (Boolean) -> Unit).invoke(value)
                Unit
            }
            // The error argument is ignored. The captured handle is removed from the session's
            // observer list whether or not the call failed.
            7 -> {
                val error = this as Throwable?
                val chatSession = captured1 as ChatSession
                val delegate = chatSession.delegate as ObserverList
                delegate.remove(captured2 as GestureHandle)
                Unit
            }
            // Flips the sign when reversed, then keeps the low 32 bits for vertical scrolling or
            // the high 32 bits otherwise, and reads those bits as a Float. For example, a delta
            // packed as (3f, -8f) that is vertical and reversed yields 8f.
            8 -> {
                val offset = (this as PointerOffset).value
                val config = captured2 as ScrollConfig
                val scaledOffset = OffsetHolder.times(if (config.reverse) -1.0f else 1.0f, offset)
                val scrollOffsetValue = if (config.orientation == Orientation.Vertical) {
                    scaledOffset and 4294967295L
                } else {
                    scaledOffset shr 32
                }
                val scrollOffsetFloat = Float.fromBits(scrollOffsetValue.toInt())
                val scrollHolder = captured1 as ScrollHolder
                val scrollValue = scrollHolder.value
                ScrollSetter.set(scrollValue.state as ScrollSetter, scrollValue.update(scrollOffsetFloat))
                Unit
            }
            // Zeroes one component of the pointer offset, component 1 for horizontal and component
            // 2 otherwise, before sending it to the sink.
            9 -> {
                val offset = (this as PointerOffset).value
                val config = captured2 as DragConfig
                val scrollValue = if (config.orientation == Orientation.Horizontal) {
                    OffsetHolder.replace(0.0f, 1, offset)
                } else {
                    OffsetHolder.replace(0.0f, 2, offset)
                }
                (captured1 as ScrollSink).update(1, scrollValue)
                Unit
            }
            // Reads the stored float and resets it to 0 before calling back, so each accumulated
            // amount is delivered once. If the holder has 12.5f, the callback gets 12.5f and the
            // holder then holds 0f. The Long argument is unused.
            10 -> {
                val value = this as Long
                val float = captured1 as FloatHolder
                val cachedFloat = float.value
                float.value = 0f
                (captured2 as (Float) -> Unit).invoke(cachedFloat)
                Unit
            }
            // Replaces the agent message with an image response that has empty text. Its count and
            // aspect ratio come from chat state, and the captured items are copied into a new list
            // by toList.
            11 -> {
                val message = this as ChatUiItem
                val state = captured1 as ChatState
                val count = state.imageAttachmentCount
                val assistantMessage = captured2 as ArrayList<*>
                val items = assistantMessage.toList()
                val ratio = state.imageAspectRatio
                message.copy(
                    agentMessage = AgentMessage(
                        text = "",
                        imageCount = count,
                        imageItems = items,
                        imageAspectRatio = ratio,
                        responseType = ResponseType.IMAGE_RESPONSE
                    )
                )
            }
            // Only the two ids change on the captured message. A missing parent id becomes an
            // empty string.
            12 -> {
                val message = this as ChatUiItem
                val response = captured2 as Response
                val responseId = response.response_id
                val parentId = response.parent_response_id
                val parentResponseId = parentId ?: ""
                val uiMessage = captured1 as AgentMessage
                message.copy(
                    agentMessage = uiMessage.copy(
                        responseId = responseId,
                        parentResponseId = parentResponseId
                    )
                )
            }
            // With an existing agent message, copy keeps its other fields, including any thinking
            // start time. Without one, a new message is built that also takes its start time,
            // image count and aspect ratio from the response and state. In both cases
            // searchResults, xPosts and mediaUrlList come from the state's query metadata, with
            // mediaUrlList taken from webSearchResults.
            13 -> {
                val message = this as ChatUiItem
                val response = captured1 as Response
                val msg = message.agentMessage
                val state = captured2 as ChatState
                val responseMessage: AgentMessage
                if (msg != null) {
                    val responseId = response.response_id
                    val parentId = response.parent_response_id
                    val parentResponseId = parentId ?: ""
                    val stats = state.queryMetaData
                    val searchResults = stats.searchResults
                    val xPosts = stats.xPosts
                    val text = response.message
                    val rawTrace = response.thinking_trace
                    val deepSearch = CollectionUtils.toDeepSearch(response.steps)
                    val reasoning = ResponseMapper.toReasoningLayout(response)
                    val endTime = response.thinking_end_time
                    val endInstant = if (endTime != null) InstantUtils.toDuration(endTime) else null
                    val webSearch = stats.webSearchResults
                    responseMessage = msg.copy(
                        responseId = responseId,
                        parentResponseId = parentResponseId,
                        xPosts = xPosts,
                        searchResults = searchResults,
                        rawTrace = rawTrace,
                        responseType = ResponseType.TEXT_RESPONSE,
                        steps = deepSearch,
                        reasoning = reasoning,
                        thinkingEndTime = endInstant,
                        mediaUrlList = webSearch,
                        text = text
                    )
                } else {
                    val responseId = response.response_id
                    val text = response.message
                    val trace = response.thinking_trace
                    val stats = state.queryMetaData
                    val searchResults = stats.searchResults
                    val parentId = response.parent_response_id
                    val parentResponseId = parentId ?: ""
                    val imageCount = state.imageAttachmentCount
                    val imageAspectRatio = state.imageAspectRatio
                    val steps = CollectionUtils.toDeepSearch(response.steps)
                    val layout = ResponseMapper.toReasoningLayout(response)
                    val startTime = response.thinking_start_time
                    val startInstant = if (startTime != null) InstantUtils.toDuration(startTime) else null
                    val endTime = response.thinking_end_time
                    val endInstant = if (endTime != null) InstantUtils.toDuration(endTime) else null
                    val webSearch = stats.webSearchResults
                    responseMessage = AgentMessage(
                        responseId = responseId,
                        text = text,
                        xPosts = stats.xPosts,
                        searchResults = searchResults,
                        imageAspectRatio = imageAspectRatio,
                        thinkingStartTime = startInstant,
                        thinkingEndTime = endInstant,
                        mediaUrlList = webSearch,
                        rawTrace = trace,
                        imageCount = imageCount,
                        responseType = ResponseType.TEXT_RESPONSE,
                        steps = steps,
                        reasoning = layout,
                        parentResponseId = parentResponseId
                    )
                }
                // Feedback and the error message are cleared whichever path built the message.
                message.copy(agentMessage = responseMessage, feedback = null, errorMessage = null)
            }
            // Copies the file into the public Downloads directory under the captured name. An
            // existing file with that name is kept and not overwritten.
            14 -> {
                val source = this as File
                val service = captured1 as GrokGeneratedVideoDownloadService
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                directory.mkdirs()
                val destination = File(directory, captured2 as String)
                if (!destination.exists()) {
                    FileUtils.copy(source, destination)
                }
                // The scan always runs, even when no copy was made, and the returned value is
                // built from the destination file.
                android.media.MediaScannerConnection.scanFile(service, arrayOf(destination.absolutePath), null, null)
                UriUtils.fromFile(service, destination)
            }
            15 -> {
                val choice = this as String
                (captured2 as (VoiceOption, String) -> Unit).invoke(captured1 as VoiceOption, choice)
                Unit
            }
            // Keeps only entries with non-null media, in their original order. If the tapped item
            // is not among them, indexOf passes -1 as the position.
            16 -> {
                val assets = this as MediaItem
                val list = mutableListOf<MediaItem>()
                for (element in captured1 as List<MediaEntry>) {
                    element.media?.let { list.add(it) }
                }
                val position = list.indexOf(assets)
                (captured2 as (List<MediaItem>, Int) -> Unit).invoke(list, position)
                Unit
            }
            // Uses the high 32 bits of the packed offset as x and the low 32 bits as y. The
            // enabled flag picks placeRelative over place.
            17 -> {
                val scope = this as PlacingScope
                val clipHolder = captured1 as ControllerState
                val clipOffset = (clipHolder.offsetProvider.invoke(scope) as PixelOffset).value
                val clip = clipHolder.enabled
                val canvas = captured2 as DrawLayer
                if (clip) {
                    scope.placeRelative(canvas, (clipOffset shr 32).toInt(), (clipOffset and 0xFFFFFFFFL).toInt())
                } else {
                    scope.place(canvas, (clipOffset shr 32).toInt(), (clipOffset and 0xFFFFFFFFL).toInt())
                }
                Unit
            }
            // Wraps the payload together with the captured item before handing both to the
            // callback.
            18 -> {
                val result = this as EventPayload
                (captured1 as (FeedbackClicked) -> Unit).invoke(FeedbackClicked(captured2 as ChatUiItem, result))
                Unit
            }
            // Calls the row callback once per chip, in list order.
            19 -> {
                val row = this as LazyRowScope
                for (element in (captured1 as ImmutableItems) as Iterable<ChipItem>) {
                    (captured2 as (LazyRowScope, ChipItem) -> Unit).invoke(row, element)
                }
                Unit
            }
            // Points the draw state at the current native canvas with new paint on every call.
            // When no layout is available, nothing is drawn.
            20 -> {
                val canvas = this as CanvasBuilder
                val native = CanvasUtils.toCanvas(canvas.drawContext.canvas)
                val drawState = captured1 as DrawState
                drawState.canvas = native
                drawState.paint = PaintHolder(null, native)
                val canvasState = (captured2 as LatexIcon).layout.value as LatexLayout?
                if (canvasState != null) {
                    val snapshot = drawState.snapshotPaint()
                    val restore = drawState.state()
                    val scale = canvasState.scale
                    // Drawing happens in scaled space, so the insets are divided by the scale. A
                    // left inset of 20 at scale 2 gives startX 10, which lands 20 pixels in once
                    // scaled.
                    drawState.scale(scale.toDouble(), scale.toDouble())
                    val color = canvasState.color
                    if (color != null) {
                        drawState.color(color)
                    } else {
                        drawState.color(LatexLayout.DEFAULT_COLOR)
                    }
                    val insets = canvasState.insets
                    val startX = insets.left / scale
                    val startY = insets.top / scale
                    val text = canvasState.text
                    text.draw(drawState, startX, startY + text.offset)
                    // Restores the saved paint and colour so later drawing is unaffected by this
                    // scale and colour.
                    drawState.restore(snapshot)
                    drawState.color(restore)
                }
                Unit
            }
            // Does nothing when no list function was captured. Otherwise it walks the builder's
            // indices before invoking the function with a new ListScope.
            21 -> {
                val count = this as ListBuilder
                val function = captured1 as ((ListScope) -> Unit)?
                if (function != null) {
                    val size = count.size()
                    for (index in 0 until size) {
                        // Both orientations visit the item the same way.
                        if ((captured2 as LazyListLayout).orientation == Orientation.Vertical) {
                            count.remove(index)
                        } else {
                            count.remove(index)
                        }
                    }
                    function.invoke(ListScope())
                }
                Unit
            }
            // Relative corners are used as they are, and absolute corners are multiplied by the
            // animation value. An absolute 16 with multiplier 0.5 becomes 8.
            22 -> {
                val scope = this as LayerScope
                val shapeHolder = captured1 as AnimationHolder
                val multiplier = shapeHolder.value()
                val radii = captured2 as CornerRadii
                val topStart = radii.topStart
                val topEnd = radii.topEnd
                val bottomEnd = radii.bottomEnd
                val bottomStart = radii.bottomStart
                val tl = if (topStart.isRelative) topStart.value else topStart.value * multiplier
                val tr = if (topEnd.isRelative) topEnd.value else topEnd.value * multiplier
                val br = if (bottomEnd.isRelative) bottomEnd.value else bottomEnd.value * multiplier
                val bl = if (bottomStart.isRelative) bottomStart.value else bottomStart.value * multiplier
                shapeHolder.apply(scope, CornerShapes.rounded(tl, tr, br, bl))
                Unit
            }
            // Builds one (global index, constraints) pair per entry in the row, starting at the
            // row's start index and advancing the offset by each entry's span. With start 10 and
            // spans [1, 2], it yields (10, measure(0, 1)) and (11, measure(1, 2)).
            23 -> {
                val rowIndex = this as Int
                val rowOffset = captured1 as SpanProvider
                val rowData = rowOffset.get(rowIndex)
                val entries = rowData.items as List<SpanEntry>
                val initialCapacity = entries.size
                val constraints = ArrayList<Any>(initialCapacity)
                val count = entries.size
                val provider = captured2 as SizeCalculator
                var currentOffset = 0
                for (i in 0 until count) {
                    val item = entries[i]
                    val size = item.size.toInt()
                    val key = (rowData.start + i).toInt()
                    val sizePx = (provider.measure(currentOffset, size))
                    val pair = Pair(key, PackedConstraints(sizePx))
                    constraints.add(pair)
                    currentOffset += size
                }
                constraints
            }
            // Measures the whole line span from offset 0 and returns the created line node.
            24 -> {
                val index = this as Int
                val layout = captured1 as SizeCalculator
                val lineWidth = layout.spanProvider.lineSpan(index)
                val scroll = layout.measure(0, lineWidth)
                val lineNode = captured2 as LineNode
                lineNode.createLine(index, 0, lineWidth, scroll, lineNode.measureScope)
            }
            // The error is ignored, and the sink is completed with the holder's current value.
            25 -> {
                val error = this as Throwable?
                val value = (captured2 as ErrorHolder).value
                (captured1 as ErrorSink2).complete(value)
                Unit
            }
            else -> {
                val list = this as LazyRowScope
                val itemList = captured1 as ChatItemList
                for (section in itemList.items as List<ChatItemSection>) {
                    val title = section.title
                    if (title != null) {
                        val header = HeaderContent(title, 13)
                        list.item(content = ComposableLambda(-1312742203, header, true))
                    }
                    val entries = section.items
                    if (entries != null) {
                        for (entry in entries as Iterable<SectionEntry>) {
                            if (entry is ImageItem) {
                                val imageContent = ImageItemContent(captured2 as Function2<Any?, Any?, Any?>, entry, 1)
                                list.item(content = ComposableLambda(811008643, imageContent, true))
                                continue
                            }
                            if (entry !is ActionItem) {
                                throw NoWhenBranchMatchedException()
                            }
                            val actionContent = ActionItemContent(15, entry)
                            list.item(content = ComposableLambda(1524154362, actionContent, true))
                        }
                    }
                }
                // The footer is always added last, even when there are no sections.
                list.item(content = ChatListLambdas.footer)
                Unit
            }
        }
    }
}
