/*
 * Packs several unrelated two-argument operations behind one Function2, where caseIndex is fixed
 * at construction and picks the branch that invoke runs against the bound receiver. Case 0 builds
 * history children (chat list or search) for a HistoryComponent, and case 1 builds task overlay
 * children for a DefaultTaskOverlayComponent. Case 2 tests a serial element, and cases 3 to 6
 * forward to a combiner, an error wrapper or a camera update. Any other index computes, for a lane
 * selector, the item index at which each lane starts. Receiver and arguments are cast without
 * checks, so a caseIndex that does not match the caller's types throws ClassCastException.
 */
package history

import app.callbacks.ActionDispatcher
import app.camera.CameraController
import app.chat.list.ConversationListComponent
import app.checks.Preconditions
import app.handlers.UpsertCallback
import app.lanes.LaneSelector
import app.lanes.LaneState
import app.cache.ResultCache as TaskMapper
import app.navigation.ActionCallback
import app.navigation.ComponentAction
import app.navigation.HistoryListCallbacks as HistoryActionHandler
import app.results.ActionResult
import app.search.SearchComponent
import app.task.ui.TaskComponent
import app.task.form.TaskUpsertComponent
import G0.DefaultTaskOverlayComponent
import app.task.overlay.TaskOverlayChild
import G0.TaskOverlayConfig
import G0.TaskOverlayInfo
import G0.TaskOverlayUpsert
import app.task.overlay.TaskUpsertOverlayChild
import app.text.StringCombiner
import app.util2.AssertionErrorWrapper
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.dismiss
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.min
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Only caseIndex is kept here; the other parameters go unchanged to FunctionReferenceImpl, which
 * exposes receiver to invoke.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Returns what the chosen branch yields: a child for cases 0 and 1, a Boolean for 2, the
     * delegate's result for 3 to 5, Unit for 6, and an IntArray otherwise.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val config = p0 as HistoryConfig
                val componentContext = p1 as ComponentContext
                // The receiver's navigation supplies the conversation-selected callback, which
                // both child kinds share.
                val it = receiver as HistoryComponent
                val navigation = it.navigation
                val onConversationSelected = navigation.onConversationSelected
                when (config) {
                    is HistoryConfig.Chat -> {
                        // Groups the selection, list event and list action callbacks that the chat
                        // list reports through.
                        val dispatcher = HistoryActionHandler(
                            onConversationSelected,
                            navigation.onListEvent,
                            navigation.onListAction,
                            14
                        )
                        // Every provider is resolved each time a chat child is created, not once
                        // per HistoryComponent.
                        val factory = it.dependencies.factory
                        val repository = factory.repositoryProvider.get()
                        val session = factory.sessionProvider.get()
                        val coroutineContext = factory.coroutineContextProvider.get()
                        val taskRepository = factory.taskRepositoryProvider.get()
                        val settings = factory.settingsFactory.get()
                        HistoryChild.Chat(
                            ConversationListComponent(
                                componentContext,
                                dispatcher,
                                factory.pinnedConversationControllerProvider,
                                factory.conversationControllerProvider,
                                factory.mediaControllerProvider,
                                repository,
                                session,
                                coroutineContext,
                                taskRepository,
                                settings
                            )
                        )
                    }

                    is SearchConfig -> {
                        // Search children take their providers from storeFactory rather than
                        // dependencies, and they start from the keyword carried in the
                        // SearchConfig.
                        val factory = it.storeFactory.factory
                        val searchRepository = factory.instanceFactory.get()
                        val session = factory.dependencyProvider.get()
                        val coroutineContext = factory.coroutineContextProvider.get()
                        HistoryChild.Search(
                            SearchComponent(
                                componentContext,
                                config.initialKeyword,
                                onConversationSelected,
                                searchRepository,
                                session,
                                coroutineContext
                            )
                        )
                    }
                }
            }

            1 -> {
                val config = p0 as TaskOverlayConfig
                val componentContext = p1 as ComponentContext
                val it = receiver as DefaultTaskOverlayComponent
                when (config) {
                    is TaskOverlayInfo -> {
                        // Each overlay child is given this dismiss so that it can close the slot
                        // that hosts it.
                        val dismiss: () -> Unit = it.slotNavigation::dismiss
                        val callback = ActionCallback(
                            dismiss,
                            ActionDispatcher(8, it),
                            it.dependencies.scope
                        )
                        val factory = it.storeFactory.factory
                        val repository = factory.repositoryProvider.get()
                        val coroutineContext = factory.coroutineContextProvider.get()
                        TaskOverlayChild(
                            TaskComponent(
                                componentContext,
                                config.task,
                                callback,
                                repository,
                                coroutineContext
                            )
                        )
                    }

                    is TaskOverlayUpsert -> {
                        val dismiss: () -> Unit = it.slotNavigation::dismiss
                        val callback = UpsertCallback(
                            12,
                            dismiss,
                            ComponentAction(10, it)
                        )
                        val factory = it.upsertFactory.factory
                        val repository = factory.dependencyProvider.get()
                        // A new TaskMapper is built for each upsert child instead of being taken
                        // from the factory.
                        val mapper = TaskMapper()
                        val settings = factory.instanceFactory.get()
                        val coroutineContext = factory.coroutineContextProvider.get()
                        TaskUpsertOverlayChild(
                            TaskUpsertComponent(
                                componentContext,
                                config.task,
                                callback,
                                repository,
                                mapper,
                                settings,
                                coroutineContext
                            )
                        )
                    }
                }
            }

            2 -> {
                val descriptor = p0 as SerialDescriptor
                val num = (p1 as Number).toInt()
                val it = receiver as Lf.t_2
                // True only for an element that must be present yet accepts null; for example, a
                // required nullable element gives true, while an optional or non-nullable one
                // gives false.
                val it2 = !descriptor.isElementOptional(num)
                        && descriptor.getElementDescriptor(num).isNullable
                // The result is also stored in the receiver's b field before it is returned.
                it.b = it2
                it2
            }

            // Both arguments must be Strings; the combiner's result is returned as is.
            3 -> (receiver as StringCombiner).combine(
                p0 as String,
                p1 as String
            )

            // Both arguments are passed to the wrapper uncast.
            4 -> (receiver as AssertionErrorWrapper).handle(p0, p1)
            // Same combine call as case 3.
            5 -> (receiver as StringCombiner).combine(
                p0 as String,
                p1 as String
            )

            // The value of each ActionResult is unwrapped before the update.
            6 -> {
                (receiver as CameraController).update(
                    (p0 as ActionResult).value,
                    (p1 as ActionResult).value
                )
                // Unit is returned because Function2 must yield a value.
                Unit
            }

            else -> {
                // it is the start item's index and arraySize is the lane count; the result holds,
                // for each lane, the index of the item that lane begins with.
                var it = (p0 as Number).toInt()
                val arraySize = (p1 as Number).toInt()
                val laneSelector = receiver as LaneSelector
                val laneIndices = IntArray(arraySize)
                (laneSelector.state.value as LaneState).positionTracker.track(it)
                val gapTable = laneSelector.mapping
                // Grows the mapping so that indices up to it + arraySize can be queried.
                gapTable.ensureValidIndex(it + arraySize)

                // Lane of the start item; -1 and -2 mean it has none yet.
                val desiredLane = gapTable.getLane(it)
                // The start item's lane, capped at the lane count, becomes the first lane filled
                // forward. For example, lane 2 with 4 lanes fills lanes 1 and 0 backward, places
                // the start at 2 and fills lane 3 forward.
                var residentLaneCount =
                    if (desiredLane == -2 || desiredLane == -1) 0
                    else {
                        if (desiredLane < 0) {
                            // Any negative lane other than -1 or -2 is rejected here.
                            Preconditions.fail("Expected positive lane number, got $desiredLane instead.")
                        }
                        min(desiredLane, arraySize)
                    }
                var currentIndex = it
                // Lanes before the start item's lane, walking back from it.
                for (i3 in residentLaneCount - 1 downTo 0) {
                    // Each search starts from the item found for the lane above, so lanes get ever
                    // earlier items as i3 falls.
                    currentIndex = gapTable.findPreviousItemIndex(currentIndex, i3)
                    laneIndices[i3] = currentIndex
                    if (currentIndex == -1) {
                        // When a lane has no earlier item, it and every lane below it are set to
                        // -1 and the backward walk stops.
                        laneIndices.fill(-1, toIndex = i3)
                        break
                    }
                }
                // The start item sits in its own lane.
                laneIndices[residentLaneCount] = it
                // Each later lane takes the next item after the previous one that belongs to it.
                while (++residentLaneCount < arraySize) {
                    // Scanning for the next lane resumes one past the item found for the previous
                    // lane.
                    it++
                    val end = gapTable.anchor + gapTable.lanes.size
                    // Only indices below anchor + lanes.size have recorded lanes; once the scan
                    // reaches that end, the lane gets that end index.
                    while (true) {
                        if (it < end) {
                            // Items not assigned to this lane are skipped.
                            if (!gapTable.assignedToLane(it, residentLaneCount)) {
                                it++
                                continue
                            }
                        } else {
                            it = gapTable.anchor + gapTable.lanes.size
                        }
                        laneIndices[residentLaneCount] = it
                        break
                    }
                }
                // Each slot holds an item index, -1 for a lane with no earlier item, or the
                // mapping's end index.
                laneIndices
            }
        }
    }
}
