/*
 * Implements one two-argument function whose behaviour is picked by kind, with target and extra
 * holding the values each branch captured and arg1/arg2 the call arguments. Kind 0 fills a text
 * context menu from the owner's current text and selection. Kind 1 pushes an x/y pair into a
 * transform animation. Kind 2 drops a value stored at a slot index. Kind 3 builds a navigation
 * child, routing a pending deep link or install referrer into a new root component, and any other
 * kind measures through a policy. Each branch casts its inputs without checks, so a kind paired
 * with the wrong payload throws ClassCastException.
 */
package app.jobs

import ai.x.grok.main.GrokActivity
import app.analytics2.AnalyticsEvent
import android.content.Context
import com.google.android.gms.internal.measurement.B2_2
import com.arkivanov.decompose.ComponentContext as ChildContext
import contextmenu.MenuScope
import main.RootComponentFactoryImpl as Coordinator
import navigation.deeplink.GrokDeepLink as DeepLink
import navigation.deeplink.Imagine as ImageFeedLink
import navigation.deeplink.VideoFromImage as VideoFromImageAction
import navigation.deeplink.GrokDeepLink.Voice as VoiceNotificationLink
import app.component.RootEntryFactory as CoordinatorModule
import app.inject.coordinator
import app.inject.instance
import app.component.GrokComponentWrapper as RootComponent
import app.component.AppComponent as ScreenGraph
import events.ForgetDispatcher
import factories.ScreenFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import layout.Measurable
import menu.MenuItemAction
import modifier.MeasureNode
import modifier.MeasurePolicy
import modifier.ScopedMeasurable
import multibinding.InitializerSet
import navigation.ChildArgs
import navigation.ChildInstance
import navigation.EmptyChild
import navigation.LaunchArgs
import navigation.NoArgs
import provider.Initializer
import referrer.ReferrerLinks
import runtime.FloatState
import runtime.NodeCallback
import runtime.ObserverHolder
import runtime.RecomposeScope
import runtime.ReusableObserver
import runtime.SlotOps
import runtime.SlotWriter
import selection.SelectionMenus
import transform.TransformHolder
import units.Constraints

/**
 * kind is fixed at construction, so an instance always runs the same branch; kinds 0 to 2 return
 * Unit and the others return what their branch builds.
 */
internal class ActionDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val menu = arg1 as MenuScope
                val context = arg2 as Context
                val owner = target as ConfigGroup
                val editable = owner.isEditable()
                val state = owner.textState
                val text = state.currentValue().text
                val selection = state.currentValue().selection
                val scope = extra as CoroutineScope
                val onItemClick = MenuItemAction(owner, scope, context, 10)
                // Both editable and the text/selection pair are read just before the items are
                // added, so the menu reflects the owner's state at the moment it is shown.
                SelectionMenus.addItems(menu, context, editable, text, selection, owner.contextMenuState, onItemClick)
                return Unit
            }
            1 -> {
                val x = arg1 as Float
                val y = arg2 as Float
                val animation = (target as TransformHolder).animation
                (animation.xState as FloatState).set(x)
                (animation.yState as FloatState).set(y)
                (extra as Ref.FloatRef).element = x
                return Unit
            }
            2 -> {
                val slotIndex = arg1 as Int
                val dispatcher = target as ForgetDispatcher
                // Node callbacks are queued on releasing and keep their slot data; only the other
                // cases need the SlotWriter from extra.
                if (arg2 is NodeCallback) {
                    dispatcher.releasing.add(arg2)
                } else {
                    val writer = extra as SlotWriter
                    if (arg2 is ObserverHolder) {
                        // Reusable observers stay in the slot table.
                        if (arg2.observer !is ReusableObserver) {
                            SlotOps.removeData(writer, slotIndex, arg2)
                            dispatcher.forget(arg2)
                        }
                    } else if (arg2 is RecomposeScope) {
                        // Recompose scopes have no reusable exception: they are always removed
                        // from the slot and released.
                        SlotOps.removeData(writer, slotIndex, arg2)
                        arg2.release()
                    }
                }
                return Unit
            }
            3 -> {
                val args = arg1 as ChildArgs
                val ctx = arg2 as ChildContext
                // The when has no else branch, so the compiler requires NoArgs and LaunchArgs to
                // cover every ChildArgs value.
                return when (args) {
                    is NoArgs -> EmptyChild
                    is LaunchArgs -> {
                        val pendingLink = target as Ref.ObjectRef<DeepLink?>
                        val pending = pendingLink.element
                        var deepLink: DeepLink? = null
                        val activity = extra as GrokActivity
                        // Analytics for a pending link are logged before the link is consumed
                        // below, and only voice-notification and image-feed links are logged.
                        if (pending != null) {
                            val analytics = activity.analytics
                            if (pending is VoiceNotificationLink) {
                                analytics.get().log(AnalyticsEvent.VOICE_MODE_NOTIFICATION_TAP)
                            } else if (pending is ImageFeedLink) {
                                val tracker = analytics.get()
                                val event = AnalyticsEvent.IMAGE_FEED_DEEP_LINK
                                val action =
                                    when (pending.action) {
                                        is VideoFromImageAction -> "video_from_image"
                                        null -> "null"
                                    }
                                tracker.log(event, B2_2.v("action", action))
                            }
                        }
                        // The install referrer is used only when no deep link was pending; a null
                        // referrer leaves element null and logs nothing.
                        if (pendingLink.element == null) {
                            val referrer = args.referrer
                            pendingLink.element = if (referrer != null) ReferrerLinks.parse(referrer) else null
                            if (referrer != null) {
                                activity.analytics.get().log(AnalyticsEvent.ANDROID_INSTALL_REFERRER, referrer)
                            }
                        }
                        // A pending deep link is handed to the new root only once.
                        val next = pendingLink.element
                        if (next != null) {
                            // Clearing the shared ref means a later LaunchArgs call gets a null
                            // deep link unless a new one has been stored.
                            pendingLink.element = null
                            deepLink = next
                        }
                        // args.key selects the activity graph, and the screen graph combines its
                        // app and parent graphs with the activity and its view model.
                        val activityGraph = activity.graphFactory.create(args.key)
                        val viewModel = activity.viewModelLazy.value
                        val factory = ScreenFactory(21)
                        val graph =
                            ScreenGraph(activityGraph.appGraph, activityGraph.parentGraph, factory, activity, viewModel)
                        // Create every registered initializer before the root component.
                        for (initializer in (graph.initializers.get() as InitializerSet).initializers as Set<Initializer>) {
                            // Only get() is called, and the instances it returns are discarded.
                            initializer.get()
                        }
                        val coordinator =
                            (graph.conversationListComponentFactory.instance as CoordinatorModule).parent.scope.coordinator as Coordinator
                        val root = RootComponent(ctx, deepLink, coordinator)
                        // The child carries the root together with both graphs it was built from.
                        ChildInstance(root, activityGraph, graph)
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here: the measurable is wrapped together with
                // node, and the policy receives the raw constraints value.
                val measurable = arg1 as Measurable
                val constraints = arg2 as Constraints
                val node = target as MeasureNode
                val scoped = ScopedMeasurable(node, measurable)
                val value = constraints.value
                return (extra as MeasurePolicy).measure(scoped, value)
            }
        }
    }
}
