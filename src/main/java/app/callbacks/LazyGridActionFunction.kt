/*
 * Implements one function object that serves as two callbacks, chosen by the public constructor
 * used. The text-field form captures state, mode provider, selection controller, value and offset
 * mapper; the grid form captures items, selection, callbacks and an enabled flag. Case 0 records
 * new layout coordinates on the text input state and, for an active field, refreshes handle
 * visibility and syncs layout. It then pushes the layout to the platform input session if that
 * session is still the current one. Case 1 adds one staggered grid interval with key, type and
 * content lambdas built from the captured list.
 */
package app.callbacks

import app.collections.ItemList
import app.composition.ComposableLambdaHolder
import app.content.ItemSelection
import app.grid.GridItemContent
import app.handles.HandleChecks
import app.input.OffsetMapper
import app.input.TextValue
import app.keys.KeyFactory
import app.lambdas.ItemTypeLambda
import app.layout.LayoutCoords
import app.platform.ModeProvider
import app.platform.ModeProviderImpl
import app.staggered.StaggeredGridInterval
import app.staggered.StaggeredGridScope
import app.staggered.StaggeredGridScopeImpl
import app.sync.LayoutSync
import app.text.RangeCodec
import app.textinput.SelectionController
import app.textinput.TextBounds

// Case 0 reacts to new layout coordinates of a text field, case 1 fills a staggered grid.
class LazyGridActionFunction private constructor(
    val caseId: Int,
    val owner: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Boolean
) : (Any?) -> Any {

    /**
     * Text-field form: caseId 0, with the boolean in arg5 and the other arguments in arg1 to arg4
     * in the order invoke reads them.
     */
    constructor(
        state: TextInputState,
        active: Boolean,
        modeProvider: ModeProvider,
        controller: SelectionController,
        value: TextValue,
        mapper: OffsetMapper
    ) : this(0, state, modeProvider, controller, value, mapper, active)

    /**
     * Grid form: caseId 1; selection, onSelect, onOpen and onMore go to arg1 to arg4, and enabled
     * goes to arg5.
     */
    constructor(
        items: ItemList,
        selection: ItemSelection,
        onSelect: Function1<*, *>,
        onOpen: Function1<*, *>,
        enabled: Boolean,
        onMore: Function0<*>
    ) : this(1, items, selection, onSelect, onOpen, onMore, enabled)

    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val coordinates = p1 as LayoutCoords
                val state = owner as TextInputState
                // The coordinates are stored on the state and mirrored into the layout holder, if
                // any, so the attachment check further down reads the fresh value.
                state.coordinates = coordinates
                val holder = state.layoutHolder()
                if (holder != null) {
                    holder.innerCoordinates = coordinates
                }
                // When the field was captured as inactive, every handle and layout step is skipped
                // and only the coordinates are recorded.
                if (arg5) {
                    val mode = state.handleMode()
                    val controller = arg2 as SelectionController
                    val cursorVisible = state.cursorHandleVisible
                    val value = arg3 as TextValue
                    // In selection mode the controller is activated only when the selection flag
                    // is set and the mode provider reports enabled. The start and end handle flags
                    // are then recomputed from the controller, and the cursor flag takes
                    // RangeCodec.isCollapsed of the current selection.
                    if (mode == HandleMode.Selection) {
                        if (state.selectionFlagState.value as Boolean && (arg1 as ModeProviderImpl).isEnabled()) {
                            controller.activate()
                        } else {
                            controller.deactivate()
                        }
                        state.startHandleVisible.value = HandleChecks.isHandleVisible(controller, true)
                        state.endHandleVisible.value = HandleChecks.isHandleVisible(controller, false)
                        cursorVisible.value = RangeCodec.isCollapsed(value.selection)
                    } else if (state.handleMode() == HandleMode.Cursor) {
                        cursorVisible.value = HandleChecks.isHandleVisible(controller, true)
                    }
                    val mapper = arg4 as OffsetMapper
                    // Runs after the handle flags are set and before the platform push, whatever
                    // the handle mode.
                    LayoutSync.update(state, value, mapper)
                    val layoutHolder = state.layoutHolder()
                    if (layoutHolder != null) {
                        val session = state.session
                        // The push needs a live session, an active state, attached inner
                        // coordinates and decoration coordinates; if any of these is missing,
                        // nothing is sent.
                        if (session != null && state.isActive()) {
                            val inner = layoutHolder.innerCoordinates
                            if (inner != null && inner.isAttached()) {
                                val decoration = layoutHolder.decorationCoordinates
                                if (decoration != null) {
                                    val toLocal = CoordinatesLambda(1, inner)
                                    val innerBounds = TextBounds.visibleBounds(inner)
                                    // The decoration bounds are taken relative to the inner
                                    // coordinates, next to the inner visible bounds.
                                    val decorationBounds = inner.localBoundsOf(decoration, false)
                                    // only the session that is still current gets the new layout
                                    if (session.service.activeSession.get() == session) {
                                        session.platform.updateLayout(
                                            value, mapper, layoutHolder.layoutResult, toLocal, innerBounds, decorationBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val gridScope = p1 as StaggeredGridScope
                // Keys come from a fresh KeyFactory combined with the item list; types come from
                // the list alone.
                val keyFactory = KeyFactory(5)
                val items = owner as ItemList
                val size = items.size
                val keyOf = ItemKeyLambda(4, keyFactory, items)
                val typeOf = ItemTypeLambda(4, items)
                val enabled = arg5
                val onMore = arg4 as Function0<*>
                val selection = arg1 as ItemSelection
                val onSelect = arg2 as Function1<*, *>
                val onOpen = arg3 as Function1<*, *>
                // The item list is passed in two positions of GridItemContent, next to the
                // selection, the callbacks and the enabled flag.
                val content = GridItemContent(items, selection, onSelect, onOpen, enabled, items, onMore)
                val itemContent = ComposableLambdaHolder(-1466459515, content, true)
                val scopeImpl = gridScope as StaggeredGridScopeImpl
                val interval = StaggeredGridInterval(keyOf, typeOf, itemContent)
                // One interval spanning items.size entries is appended, so a single invocation
                // covers the whole list; an empty list passes a count of 0.
                scopeImpl.intervals.addInterval(size, interval)
                return Unit
            }
        }
    }
}
