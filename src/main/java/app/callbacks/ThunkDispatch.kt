/*
 * Bundles twenty-three zero-argument thunks behind one Supplier. The kind fixed at construction
 * picks a branch, which casts the captured payload and extra to its own types and runs. The
 * branches build text and serial descriptors, navigate, resolve routes from links, assemble
 * requests and update UI nodes. Several return Unit and act only through side effects on their
 * captured objects, while others return a newly built value or null. Only the captured objects
 * carry state across calls, such as the holder text rewritten by kind 0 or the IntRef flipped by
 * kind 9.
 */
package app.callbacks

import credentials.CredentialsRepository as AccountStore
import android.os.Build
import channels.Emitter
import chars.CharTransforms
import app.chat2.ChatController
import clients.Client
import clients.ClientBuilder
import com.google.android.gms.internal.measurement.i2_2
import com.google.firebase.messaging.s_2
import common.DescriptorBuilders
import common.NavigationState
import common.StateTransition
import endpoints.Endpoint
import home.HomeActions
import app.imagefeed2.HomeState
import home.HomeViewModel
import home.MarkNuxSeenTask
import imagefeed.FeedSeedConfig
import input.ChatInput
import kotlinx.serialization.descriptors.StructureKind.OBJECT as ObjectKind
import kotlinx.serialization.descriptors.PolymorphicKind.SEALED as SealedKind
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.ClassReference as e_2
import kotlinx.serialization.descriptors.SerialDescriptor
import launcher.PermissionLauncher
import layout.LayoutLocals
import markers.TagRegistry
import identity.UserId
import navigation.IndexedLambda
import navigation.Navigator
import navstack.EventCallback
import navstack.NavigationOptions
import navstack.RouteStack
import node.DrawContext
import node.NodeLocals
import node.OffsetTracker
import permissions.PermissionResultHandler
import pickers.PickerComponent
import pickers.PickerModel
import pickers.Selection
import platform.KeyboardController
import platform.KeyboardControllerImpl
import platform.PlatformLocals
import platform.WindowInfo
import platform.WindowInfoImpl
import ranges.ValueRange
import registry.TypeEntry
import requests.FixedPart
import requests.LazyPart
import requests.Part
import requests.RequestKey
import requests.ResolvedRequest
import routes.ConversationLink
import routes.DeepLink
import routes.HomeLink
import routes.ImageLink
import routes.ImageRoute
import routes.ImageTargetPost
import routes.Link
import routes.MainRoute
import routes.QueryLink
import routes.Route
import routes.ShareLink
import routes.SignInRoute
import routes.SourceRoute
import routing.RouteMapper
import runtime.MutableValue
import runtime.ObservableValue
import runtime.Recorder
import saveable.SaveableRegistry
import saveable.SaverConfig
import scatter.ScatterValues
import sealed.SealedDescriptorLambda
import sealed.SealedSerializer
import sessionstate.AuthRepository
import shapes.ClipNode
import shapes.ShapeNode
import shared.Dismissal
import singletons.SingletonSerializer
import state.LengthState
import stateholders.SaveableHolder
import tags.Tag
import tasks.TaskRunner
import text.AnnotatedText
import text.TextRegion
import textinput.OffsetMapping
import textinput.PickerItem
import textinput.SelectionNode
import textinput.TextFieldState
import textinput.TextTransform
import textinput.TransformedText
import buffers.TextSnapshot
import functions.Supplier
import users.UserComponent
import users.UserComponents
import variants.TabVariant

/**
 * Поведение выбирается по [kind]; [payload] и [extra] — захваченные значения.
 */
class ThunkDispatch(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : Supplier {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The holder's transforms run in list order on one builder. The result is written
                // back to holder.text, so the next call starts from the already transformed text.
                val holder = payload as TextHolder?
                var text: AnnotatedText? = null
                if (holder != null) {
                    val transforms = holder.transforms
                    if (transforms.isEmpty()) {
                        text = holder.text
                    } else {
                        val builder = TextBuilder(holder.text)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms.get(i) as Function1<TextBuilder, Any?>).invoke(builder)
                        }
                        text = builder.text
                    }
                    holder.text = text
                }
                // Falls back to extra when the holder is null or its text ends up null.
                text ?: (extra as AnnotatedText?)
            }
            1 -> {
                (payload as ChatController).reset()
                // The chat is reset before navigating to a stack that holds a single MainRoute at
                // index 0.
                val routes = arrayOf<Route>(MainRoute())
                (extra as Navigator).navigate(RouteStack(0, routes), NavigationOptions())
                Unit
            }
            2 -> {
                (payload as Function1<Any?, Any?>).invoke(Dismissal)
                val controller = extra as KeyboardController?
                if (controller != null) {
                    (controller as KeyboardControllerImpl).hide()
                }
                Unit
            }
            3 -> {
                (payload as TagRegistry).entries.remove(extra as Tag)
                Unit
            }
            // Builds a sealed-kind descriptor named by payload, with an empty descriptor array,
            // whose contents come from the lambda over the sealed serializer.
            4 ->
                DescriptorBuilders.buildStructuredSerialDescriptor(
                    payload as String,
                    SealedKind,
                    arrayOf<SerialDescriptor>(),
                    SealedDescriptorLambda(extra as SealedSerializer, 0),
                )
            5 -> {
                val isListening = (extra as MutableValue).value as Boolean
                // The selector callback fires only while the boolean held in extra is false.
                if (!isListening) {
                    (payload as ChatInput).onModelSelectorClicked.invoke()
                }
                Unit
            }
            // Built the same way as kind 4, but with the object kind and an IndexedLambda over the
            // singleton serializer.
            6 ->
                DescriptorBuilders.buildStructuredSerialDescriptor(
                    payload as String,
                    ObjectKind,
                    arrayOf<SerialDescriptor>(),
                    IndexedLambda(7, extra as SingletonSerializer),
                )
            7 ->
                listOf(Pair(payload as TypeEntry, extra as e_2))
            // True when the tracked length equals the string's length, for example 5 and "hello".
            8 ->
                ((payload as LengthState).current() as Number).toInt() == (extra as String).length
            9 -> {
                val node = payload as SelectionNode
                node.cursorState.reset()
                val dir =
                    if (node.showCursor &&
                        (NodeLocals.currentValueOf(node, PlatformLocals.windowInfo) as WindowInfo as WindowInfoImpl)
                            .isWindowFocused()
                    ) {
                        1
                    } else {
                        2
                    }
                // Example: with element 1 and the cursor shown in a focused window, the call
                // returns 1 and leaves -1. The next call returns -1 if the window is still
                // focused, or -2 otherwise.
                val mc = extra as Ref.IntRef
                val current = mc.element
                // Знак меняется при каждом вызове
                mc.element = current * -1
                dir * current
            }
            10 -> {
                val state = payload as TextFieldState
                val oldChar = state.buffer.snapshot()
                val mapping = state.transformation.value as OffsetMapping
                val stripped = OffsetTracker(1, false)
                val stylePayload = CharTransforms.replaceUnsupportedChars(oldChar, extra as TextTransform, stripped)
                // replaceUnsupportedChars returns the same snapshot when nothing changed. The
                // identity check then yields null, so no transformed text is produced.
                if (stylePayload !== oldChar) {
                    // Selection and composition offsets are mapped through the tracker filled
                    // during replacement and the current mapping. A null composition stays null.
                    val requestedKeys = TextTransform.mapOffset(oldChar.selection, stripped, mapping)
                    val oldOn = oldChar.composition
                    var initSelection: TextRegion? = null
                    if (oldOn != null) {
                        initSelection = TextRegion(TextTransform.mapOffset(oldOn.packed, stripped, mapping))
                    }
                    val newOn = TextSnapshot(stylePayload, requestedKeys, initSelection)
                    TransformedText(newOn, stripped)
                } else {
                    null
                }
            }
            11 -> {
                val builder = ClientBuilder()
                // When the value read from the account store or its userId is null, UserId.NONE is
                // used, so a client is still built.
                val userId =
                    i2_2.w(extra as AccountStore)
                        ?.userId
                        ?.let {
                            UserId(it)
                        } ?: UserId.NONE
                builder.add((payload as UserComponents).forUser(userId).componentProvider.get() as UserComponent)
                Client(builder)
            }
            12 -> {
                val viewModel = payload as HomeViewModel
                // The task starts before the check on the tab variant, so it runs on both the
                // upsell path and the refresh path.
                TaskRunner.start(viewModel.scope, null, MarkNuxSeenTask(viewModel, null), 3)
                if (((extra as MutableValue).value as HomeState).imageTabVariant == TabVariant.Upsell) {
                    (viewModel.callbacks.openUpsell as EventCallback).invoke("image_tab_nux")
                } else {
                    HomeActions.refresh(viewModel, 1)
                }
                Unit
            }
            13 -> {
                val holder = payload as ScatterValues
                val options = holder.elements
                val optionsSet = holder.metadata
                // last is the index of the final metadata word scanned; an array with fewer than 2
                // words skips the loop entirely.
                val last = optionsSet.size - 2
                if (last >= 0) {
                    var i = 0
                    // Проход по группам из 8 слотов; занятые слоты имеют старший бит 0
                    while (true) {
                        var bits = optionsSet[i]
                        if (((bits.inv() shl 7) and bits and -9187201950435737472L) != -9187201950435737472L) {
                            // trailing is 8 for every word before last and 7 for last. With i ==
                            // last, (0).inv() is -1, and ushr 31 turns that into 1. A word that
                            // fails the mask test is skipped without scanning its slots.
                            val trailing = 8 - ((i - last).inv() ushr 31)
                            for (j in 0 until trailing) {
                                if ((bits and 0xffL) < 128L) {
                                    // Slot j of word i maps to element (i shl 3) + j; for example,
                                    // word 2 slot 3 is element 19.
                                    val item = options[(i shl 3) + j]
                                    (extra as Recorder).record(item)
                                }
                                bits = bits shr 8
                            }
                            // Fewer than 8 slots means the last word was handled, so the loop ends
                            // here.
                            if (trailing != 8) {
                                break
                            }
                        }
                        if (i == last) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            14 -> {
                (payload as Emitter).emit(extra)
                Unit
            }
            15 -> {
                val parent = payload as ShapeNode
                // The outline is recomputed from the shape using the draw context's current size
                // and layout direction, then stored on the node.
                val snapshot = parent.shape
                val childKey = extra as DrawContext
                parent.outline =
                    snapshot.createOutline_Pq9zytI(childKey.drawParams.sizePacked(), childKey.layoutDirection, childKey)
                Unit
            }
            16 -> {
                // Reads LayoutLocals.current as seen from the clip node and hands it out through
                // the ObjectRef, since the branch returns Unit.
                val local = LayoutLocals.current
                val value = NodeLocals.currentValueOf(extra as ClipNode, local)
                (payload as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            17 -> {
                // POST_NOTIFICATIONS is a runtime permission from API 33 onward. Below that, the
                // handler receives false and no request is launched.
                if (Build.VERSION.SDK_INT >= 33) {
                    (payload as PermissionLauncher).launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    (extra as PermissionResultHandler).onResult(false)
                }
                Unit
            }
            18 -> {
                // The holder starts with an empty map of restored values.
                SaveableHolder(payload as SaveableRegistry, emptyMap(), extra as SaverConfig)
            }
            19 -> {
                // When the flag is true, routes follow the link type. Otherwise the result is
                // SignInRoute, unless the link is a ShareLink, which RouteMapper converts.
                val isLoggedInUser = i2_2.B((payload as AuthRepository).session)
                val link = extra as Link?
                if (isLoggedInUser) {
                    when (link) {
                        is ConversationLink -> listOf(MainRoute(conversationId = link.id()))
                        is QueryLink -> listOf(MainRoute(query = link))
                        is ImageLink -> {
                            val mainRoute = MainRoute(image = link)
                            var editorHandle: ImageRoute? = null
                            val surfaceContext = link.target
                            // An ImageTargetPost adds an ImageRoute seeded from the post id. A
                            // null target adds nothing, because listOfNotNull drops the null, and
                            // any other target throws.
                            if (surfaceContext is ImageTargetPost) {
                                val surfaceFeedSeedConfig =
                                    FeedSeedConfig(fromLink = true, postId = surfaceContext.postId())
                                editorHandle = ImageRoute(surfaceFeedSeedConfig)
                            } else if (surfaceContext != null) {
                                throw NoWhenBranchMatchedException()
                            }
                            listOfNotNull<Route>(mainRoute, editorHandle)
                        }
                        is DeepLink -> listOf<Route>(MainRoute(), SourceRoute("deeplink"))
                        else -> {
                            // Home links, share links and a null link map to a plain MainRoute;
                            // any other link type throws.
                            if (link !is HomeLink && link !is ShareLink && link != null) {
                                throw NoWhenBranchMatchedException()
                            }
                            listOf(MainRoute())
                        }
                    }
                } else {
                    if (link is ShareLink) listOf(RouteMapper.toRoute(link)) else listOf(SignInRoute)
                }
            }
            20 -> {
                val prev = (payload as ObservableValue).value as Selection
                val component = extra as PickerComponent
                val category = component.store.items.value as ValueRange
                // The new picker item pairs the store's current range with the previous selection.
                val newValue = PickerItem(category, prev)
                PickerModel(component, prev, newValue)
            }
            21 -> {
                val message = extra as s_2
                val key = message.b as RequestKey
                // A null endpoint from the lookup function makes the whole result null.
                val endpoint = (payload as Function1<Any?, Any?>).invoke(key) as Endpoint?
                if (endpoint != null) {
                    // Parts resolve in list order. Lazy parts are resolved now, fixed parts are
                    // used as stored, and any other part type throws.
                    val resolved =
                        (message.c as ArrayList<*>).map { item ->
                            when (val part = item as Part) {
                                is LazyPart -> part.source.resolve()
                                is FixedPart -> part.value
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    ResolvedRequest(endpoint, resolved)
                } else {
                    null
                }
            }
            else ->
                StateTransition(
                    (payload as Supplier).invoke() as NavigationState,
                    extra as Function2<Any?, Any?, Any?>,
                )
        }
}
