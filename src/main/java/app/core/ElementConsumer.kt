/*
 * Packs many small, unrelated callbacks into one Function1 class: the integer first picks a branch
 * of invoke, second holds the object that branch works on, and p1 is the call's argument. Each
 * branch casts second and p1 to the types it needs, so a mismatched pair fails with
 * ClassCastException when it is invoked, not when it is built. Branches return Unit when they act
 * only by side effect, and otherwise return a computed Boolean, string or new object. Any first
 * outside 0 to 28 falls through to reading ResultHolder.result.
 */
package app.core

import android.graphics.drawable.Drawable
import app.actions.RequestAgeVerification
import app.billing.Offer
import app.billing.OfferViewModel
import app.components.BorderNode
import app.components.ComponentEntry
import app.components.InputState
import app.components.LayoutProvider
import app.components.PressAction
import app.components.PressableNode
import app.components.ShapeTokens
import app.components.Shapes
import app.contextmenu.MenuDataNode
import app.coroutines.Launcher
import app.descriptorfactory.DescriptorFactory
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorKinds
import app.drawcache.DrawCache
import app.drawing.CanvasScope
import app.errors.ErrorHolder
import app.events.EventDispatcher
import app.geometry.Bounds
import app.geometry.Point
import app.graphics.CanvasBridge
import app.graphics.OutlinePaths
import app.graphics.Paths
import app.graphics.RectPaths
import app.image.feed.AgeVerificationUiState
import app.image.feed.VisibleState
import app.imagedrawing.ContentDrawing
import app.layout.LayoutResult
import app.livedata.MediatorSource
import app.nodes.NodeLocals
import app.overlay.OverlayMarker
import app.polymorphism.BaseTypeSerializer
import app.results.ResultHolder
import app.richtext.TextRangeSpan
import app.scaledimage.ScaledContent
import app.selection.CursorHandle
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.SelectionKeys
import app.semantics.PropertyReceiver
import app.semantics.PropertyStore
import app.semantics.PropertyWriters
import app.serializers.TextSerializer
import app.serializers.ThreeElementSerializer
import app.settingsstack.SettingsComponent
import app.settingsstack.SettingsTransitions
import app.spans.SpanCollector
import app.stackview.StackScreen
import app.textfield.Handle
import app.textfield.ScrollerPosition
import app.textfield.TextFieldAction
import app.textmenu.ToolbarController
import app.textmenu.ToolbarMode
import app.tokens.ShapeKeys
import app.units.Length
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Function object whose behaviour is selected by [first]; [second] is the value it works on.
 */
class ElementConsumer(val first: Int, val second: Any?) : Function1<Any?, Any?> {

    // The third argument is accepted but not kept.
    constructor(first: Int, second: Any?, extra: Any?) : this(first, second)

    override fun invoke(p1: Any?): Any? {
        return when (first) {
            0 -> {
                // Resolves one entry the way Navigator.navigate does: null if the destination is
                // not a Destination or does not resolve, the same entry if it resolves to itself,
                // otherwise a new entry with the destination's default arguments added.
                val entry = p1 as ComposeDestination
                val destination = entry.destination as? Destination ?: return null
                entry.state.copyArguments()
                val navigator = second as Navigator
                val matchingDestination = navigator.resolveDestination(destination)
                when (matchingDestination) {
                    null -> null
                    destination -> entry
                    else -> navigator.state.createEntry(matchingDestination,
                        matchingDestination.addDefaultArguments(entry.state.copyArguments()))
                }
            }
            1 -> {
                val receiver = p1 as PropertyReceiver
                // Publishes cursor handle info at the handle's current position with a middle
                // anchor into the semantics properties; p1 must also be a PropertyStore.
                val info = HandleInfo(Handle.Cursor, (second as CursorHandle).position(), HandleAnchor.Middle, true)
                (receiver as PropertyStore).put(SelectionKeys.handleInfo, info)
                Unit
            }
            2 -> {
                // Clamps the delta so the offset stays in 0..maximum and returns the delta
                // actually applied; offset 90, maximum 100 and delta 20 give target 110, so delta
                // becomes 10 and offset 100, while offset 5 with delta -8 gives delta -5 and
                // offset 0.
                var delta = p1 as Float
                val scroller = second as ScrollerPosition
                val offset = scroller.offset
                val target = offset.floatValue + delta
                val maximum = scroller.maximum
                // Keep the offset within 0..maximum
                if (target > maximum.floatValue) {
                    delta = maximum.floatValue - offset.floatValue
                } else if (target < 0.0f) {
                    delta = -offset.floatValue
                }
                offset.floatValue = offset.floatValue + delta
                delta
            }
            3 -> {
                // Sends p1 to every registered listener in registration order, each with its own
                // tag.
                for (registration in (second as EventDispatcher).registrations) {
                    registration.listener.onEvent(p1, registration.tag)
                }
                Unit
            }
            4 -> {
                val offer = p1 as Offer
                val model = second as OfferViewModel
                val details = offer.details
                val key = details.key
                // Compare-and-set loop: reads the state, marks whichever of fastOffer and
                // baseOffer has the chosen key as selected and the other as unselected, and
                // retries if the state changed in between, so a concurrent update is not
                // overwritten.
                while (true) {
                    val flow = model.uiState
                    val currentValue = flow.value
                    val updatedFast = currentValue.fastOffer?.let { it.copy(isSelected = it.details.key == details.key) }
                    val updatedBase = currentValue.baseOffer?.let { it.copy(isSelected = it.details.key == details.key) }
                    if (flow.compareAndSet(currentValue, currentValue.copy(fastOffer = updatedFast, baseOffer = updatedBase, selectedKey = key))) break
                }
                Unit
            }
            5 -> {
                // The identity check stops a collection that contains itself from recursing
                // forever in toString.
                if (p1 === second) {
                    "(this Collection)"
                } else {
                    p1.toString()
                }
            }
            6 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = second
                val key = entry.key
                val value = entry.value
                // A key or value that is the map itself prints as a placeholder, which avoids
                // endless recursion; an entry a to 1 gives a=1.
                StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== map) value.toString() else "(this Map)")
                    .toString()
            }
            7 -> {
                (second as OverlayMarker).setEnabled(true)
                Unit
            }
            8 -> {
                val builder = p1 as DescriptorBuilder
                // Describes a polymorphic value as two elements: the type name as text, and the
                // value under a descriptor named after the base class's simple name. The base
                // class annotations are then copied.
                builder.element("type", TextSerializer.descriptor)
                val base = second as BaseTypeSerializer
                builder.element("value", DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic<" + base.baseClass.simpleName + ">",
                    DescriptorKinds.valueKind,
                    emptyArray<SerialDescriptor>()))
                builder.annotations = base.classAnnotations
                Unit
            }
            9 -> {
                val scope = p1 as CanvasScope
                val canvas = scope.frame().canvas()
                // size() packs width (high 32 bits) and height (low 32 bits) as float bits
                val width = Float.fromBits((scope.size() shr 32).toInt()).toInt()
                val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
                val drawable = second as Drawable
                drawable.setBounds(0, 0, width, height)
                drawable.draw(CanvasBridge.toNative(canvas))
                Unit
            }
            10 -> {
                (p1 as (Any?) -> Any?).invoke(second)
                Unit
            }
            11 -> {
                // Throws IllegalStateException for any other node; for a menu data node, the
                // nested consumer in second receives its menuData and the branch returns true.
                if (p1 !is MenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                (second as ElementConsumer).invoke(p1.menuData)
                true
            }
            12 -> {
                val component = second as SettingsComponent
                // Builds a stack screen over the component's child stack, using its onBack as the
                // back handler and the standard settings transitions.
                StackScreen(component.navigation.childStack(), component::onBack, SettingsTransitions.standard)
            }
            13 -> {
                ContentDrawing.draw(p1 as CanvasScope, (second as ScaledContent).content)
                Unit
            }
            14 -> {
                val index = p1 as Int
                val descriptor = second as SerialDescriptor
                // Formats one element as its name, a colon, and the serial name of its descriptor;
                // an Int element named id gives id: kotlin.Int.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            15 -> {
                val builder = p1 as DescriptorBuilder
                val serializer = second as ThreeElementSerializer
                // Declares three elements named first, second and third, in that order, each with
                // its own serializer's descriptor.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                Unit
            }
            16 -> {
                val source = second as MediatorSource
                // Throws NullPointerException when no mediator is set, before anything is
                // dispatched.
                source.mediator!!
                source.dispatch(p1)
                Unit
            }
            17 -> {
                (second as SpanCollector).add(p1 as TextRangeSpan)
                Unit
            }
            18 -> {
                (second as Set<String>).contains(p1 as String)
            }
            19 -> {
                (second as LinkedHashSet<String>).contains(p1 as String)
            }
            20 -> {
                val controller = second as ToolbarController
                val current = controller.mode.value
                // Toggles between Cursor and None; any mode other than Cursor switches to Cursor.
                controller.updateMode(if (current == ToolbarMode.Cursor) ToolbarMode.None else ToolbarMode.Cursor)
                Unit
            }
            21 -> {
                (second as ErrorHolder).error = true
                Unit
            }
            22 -> {
                val offset = p1 as Point
                val node = second as PressableNode
                // Hands the press action, built from the node and the press position, to Launcher
                // in the node's own coroutine scope.
                Launcher.launch(node.coroutineScope(), block = PressAction(node, offset, null))
                Unit
            }
            23 -> {
                // Sets the text property on the receiver in p1 from the string that is first in
                // the pair held by second.
                PropertyWriters.setText((second as Pair<*, *>).first as String, p1 as PropertyReceiver)
                Unit
            }
            24 -> {
                val cache = p1 as DrawCache
                val node = second as BorderNode
                val width = (node.borderWidth.value() as Length).amount
                // Thickness in pixels is the border width times the density; width 1 at density 2
                // gives 2.
                val thickness = cache.density() * width
                val outlinePath = Paths.create()
                val shape = node.shape
                OutlinePaths.add(outlinePath,
                    (shape ?: ShapeTokens.resolve(NodeLocals.read(node, ShapeTokens.localShapes) as Shapes, ShapeKeys.standard))
                        .createOutline(cache.target.size(), cache.target.layoutDirection, cache))
                // Strip along the bottom edge, combined with the outline of the shape
                val bottomPath = Paths.create()
                RectPaths.add(bottomPath,
                    Bounds(0.0f, Float.fromBits((cache.target.size() and 0xffffffffL).toInt()) - thickness,
                        Float.fromBits((cache.target.size() shr 32).toInt()),
                        Float.fromBits((cache.target.size() and 0xffffffffL).toInt())))
                val clippedPath = Paths.create()
                clippedPath.combine(bottomPath, outlinePath, 1)
                // Hands the combined path and the node to the draw callback, and returns its
                // result.
                cache.onDraw(DrawCallback(14, clippedPath, node))
            }
            25 -> {
                (p1 as ComponentEntry).key == second
            }
            26 -> {
                (second as LayoutProvider).factory.invoke() as LayoutResult
            }
            27 -> {
                (p1 as AgeVerificationUiState).copy(verificationSheetState = VisibleState((second as RequestAgeVerification).pendingAction))
            }
            28 -> {
                TextFieldAction(5, second as InputState)
            }
            else -> {
                (second as ResultHolder).result
            }
        }
    }
}
