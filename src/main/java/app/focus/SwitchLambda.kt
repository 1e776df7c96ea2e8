/*
 * Implements many small callbacks as one Function1 class: the id given at construction picks the
 * branch, and captured is the object that branch works on. Each branch casts arg and captured to
 * the types it expects, so pairing an id with the wrong captured value fails with
 * ClassCastException. Branches cover the focus walk, cancelling or completing on a Throwable, and
 * opening BitmapRegionDecoder instances from several image sources. Others copy transform values
 * into a LayerState, launch coroutines from pointer input and render collection elements as
 * strings.
 */
package app.focus

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.BitmapRegionDecoder
import android.os.ParcelFileDescriptor
import android.view.View
import app.callbacks.DisposeCallback
import app.collections.EntryList
import app.collections.EntrySet
import app.collections.IndexedStore
import app.collections.ResultCallback
import app.compose.ComposableScope
import app.context.CancellableContinuation
import app.context.CoroutineScopes
import app.core.EventListener
import app.data.CollectionUtils
import app.delivery.DeliveryTask
import app.delivery.EventDeliverer
import app.dispatch.DispatchTask
import app.dispatch.EventDispatcher
import app.draw.DrawContext
import app.draw.DrawNode
import app.draw.DrawUtils
import app.events.Event
import app.flow2.EventFlow2
import functions.Supplier
import grok.ui.history.SearchHistoryKt
import app.graphics.LayerState
import app.graphics.OriginDefaults
import app.graphics.ScaleUtils
import app.history.HistoryEvent
import app.imagesource.AssetSource
import app.imagesource.FileSource
import app.imagesource.ImageLoaderState
import app.imagesource.RawResourceSource
import app.imagesource.StateProvider
import app.imagesource.StreamSource
import app.input.PointerDelta
import app.input.PointerInput
import app.input.PointerPosition
import app.media.EventSink
import app.node.CanvasScope
import app.node.DateFormatter
import app.node.PointerDispatcher
import app.observe.ObservableHolder
import app.observe.TimestampPayloadCompanion
import app.render.DrawScaledScope
import app.resources.ResourceResolver
import app.state.StateHolder
import app.state.StateObserver
import app.tasks2.PendingTask
import app.transform.FlingTask
import app.transform.TransformNode
import app.transform.TransformState
import app.updates.Update
import app.viewer.DatePickerThemeHolder
import app.viewer.ViewerController
import app.viewer.ViewerNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Shared function object: [id] selects the behaviour, [captured] holds the value it works on. */
class SwitchLambda(val id: Int, val captured: Any?) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
	when (id) {
	  0 
	  -> {
		// Called by FocusTargetNode.scheduleFocus on each descendant; the first one with a pending
		// update marks the captured flag false and stops the walk.
		val node = arg as FocusTargetNode
		if (node.needsFocusUpdate)
		    {
			    val consumed = captured as Ref.BooleanRef
			    consumed.element = false
			    return DateFormatter.CancelTraversal
			}
			return DateFormatter.ContinueTraversal
	}
	  1 
	  -> {
		val error = arg as Throwable
		val holder = captured as CoroutineScopeHolder
		val continuation: CancellableContinuation<*>? = holder.continuation
		// The stored continuation is cancelled with the error and then cleared, so a second call
		// finds null and does nothing.
		continuation?.cancel(error)
		holder.continuation = null
		return Unit
	}
	  2 
	  -> {
		val error = arg as Throwable
		val listener = captured as EventListener
		val flow = listener.target as EventFlow2<*>
		// The error is not passed on; the listener's target flow is completed with null.
		flow.complete(null)
		return Unit
	}
	  3 
	  -> {
		val error = arg as Throwable
		val sink = captured as EventSink
		// Same as case 2, but completes the captured EventSink directly.
		sink.complete(null)
		return Unit
	}
	  4 
	  -> {
		val update = arg as Update
		val event = captured as HistoryEvent
		// The update is applied against the event's current state.
		event.applyUpdate(event.currentState, update)
		return Unit
	}
	  5 
	  -> {
		val node = arg as DrawNode
		val nodeId = node.id
		val store = captured as IndexedStore<*>
		return store.get(nodeId)
	}
	  6 
	  -> {
		val node = arg as DrawNode
		val resources = captured as Resources
		return ResourceResolver.resolve(node, resources)
	}
	  7 
	  -> {
		val context = arg as Context
		val source = captured as AssetSource
		// 1: random access mode
		context.assets.open(source.assetName, 1).use { ins ->
			if (ins !is AssetManager.AssetInputStream) {
				throw IllegalStateException("BitmapRegionDecoder won't be able to optimize reading of this asset")
			}
			return BitmapRegionDecoder.newInstance(ins, false)!!
		}
	}
	  8 
	  -> {
		arg as Context
		val source = captured as FileSource
		// 268435456: read-only mode
		val decoder: BitmapRegionDecoder = ParcelFileDescriptor.open(source.path.toFile(), 268435456).use { descriptor ->
			BitmapRegionDecoder.newInstance(descriptor.fileDescriptor, false)
		}
		return decoder
	}
	  9 
	  -> {
		val context = arg as Context
		val source = captured as RawResourceSource
		context.resources.openRawResource(source.resourceId).use { ins ->
			return BitmapRegionDecoder.newInstance(ins, false)!!
		}
	}
	  10 
	  -> {
		arg as ComposableScope
		val state = captured as ImageLoaderState
		// Ignores the scope and returns a DisposeCallback with id 3 wrapping the captured state.
		return DisposeCallback(3, state)
	}
	  11 
	  -> {
		val context = arg as Context
		val source = captured as StreamSource
		source.openStream(context).use { ins ->
			return BitmapRegionDecoder.newInstance(ins, false)!!
		}
	}
	  12 
	  -> {
		val drawContext = arg as DrawContext
		val text = captured as String
		DrawUtils.setText(text, drawContext)
		return Unit
	}
	  13 
	  -> {
		val event = arg as Event
		val dispatcher = captured as EventDispatcher
		// The event is not handled here; a DispatchTask wrapping it is passed to the dispatcher's
		// executor.
		dispatcher.executor().execute(DispatchTask(dispatcher, event, 0))
		return Unit
	}
	  14 
	  -> {
		val layer = arg as LayerState
		val provider = captured as StateProvider
		// The provider is read on every call, so the layer gets the transform current at that
		// moment.
		val transform = provider.invoke() as TransformState
		// scale and offset each pack two floats into a Long, x in the high 32 bits and y in the
		// low 32; for example, 0x40000000_40400000 unpacks to scaleX 2.0 and scaleY 3.0.
		layer.setScaleX(Float.fromBits((transform.scale shr 32).toInt()));
		layer.setScaleY(Float.fromBits((transform.scale and 0xffffffffL).toInt()));
		layer.setRotation(transform.rotation);
		val offset = transform.offset;
		layer.setTranslationX(Float.fromBits((offset shr 32).toInt()));
		layer.setTranslationY(Float.fromBits((offset and 0xffffffffL).toInt()));

		val center = OriginDefaults.center
		layer.setOrigin(ScaleUtils.origin(0F, 0F));
		return Unit
	}
	  15 
	  -> {
		val position = (arg as PointerPosition).packedValue
		val node = captured as ViewerNode
		val image = node.imageState.currentImage() 
		// Nothing is launched without a current image; otherwise a DatePickerThemeHolder task
		// carrying the packed pointer position is launched in the node's coroutine scope.
		if (image != null) { 
			CoroutineScopes.launch(node.coroutineScope(), 
			null, null, DatePickerThemeHolder(node, position, null), 3);
		}
		return Unit
	}
	  16 
	  -> {
		val event = arg as Event
		val deliverer = captured as EventDeliverer
		deliverer.executor().execute(DeliveryTask(deliverer, event, 0))
		return Unit
	}
	  17 
	  -> {
		val layer = arg as LayerState
		val controller = captured as ViewerController
		val transform = controller.transformState() as TransformState
		// Only baseScale is applied, unpacked the same way as in case 14.
		val scale = transform.baseScale.value
		layer.setScaleX(Float.fromBits((scale shr 32).toInt()));
		layer.setScaleY(Float.fromBits((scale and 0xffffffffL).toInt()));

		val center = OriginDefaults.center
		layer.setOrigin(ScaleUtils.origin(0F, 0F));
		// Translation is set only when the controller has an indication; otherwise this branch
		// leaves the layer's translation untouched.
		controller.indication()?.let { indication ->
			// xor flips the sign bit of both packed floats
			val translation = SearchHistoryKt.multiplySizes(indication.size, scale) xor -0x7fffffff80000000L
			layer.setTranslationX(Float.fromBits((translation shr 32).toInt()));
			layer.setTranslationY(Float.fromBits((translation and 0xffffffffL).toInt()));

		}
		return Unit
	}
	  18 
	  -> {
		val delta = (arg as PointerDelta).packedValue
		val node = captured as TransformNode
		// The packed fling delta is handed to a FlingTask launched in the node's coroutine scope.
		CoroutineScopes.launch(node.coroutineScope(), 
			null, null, FlingTask(node, delta, null), 3);
		return Unit
	}
	  19 
	  -> {
		val entry = arg as Map.Entry<*, *>
		val views = captured as Collection<*>
		val view = entry.value as View
		val descendants = ViewTree.descendants(view)
		// The entry key is ignored; the result comes from CollectionUtils.concat of the captured
		// views and the descendants of the entry's View.
		return CollectionUtils.concat(views, descendants)
	}
	  20 
	  -> {
		val value = arg 
		val collection = captured as EntryList<*>
		// The identity check means only the very same instance prints as "(this)"; an equal but
		// distinct collection still goes through toString.
		if (value !== collection) {
			return value.toString()
		}
		return "(this)"
	}
	  21 
	  -> {
		val value = arg 
		val collection = captured as EntrySet<*>
		// Same rule as case 20, for an EntrySet.
		if (value !== collection) {
			return value.toString()
		}
		return "(this)"
	}
	  22 
	  -> {
		val value = arg 
		val collection = captured as ResultCallback<*>
		// Same rule as case 20, for a ResultCallback.
		if (value !== collection) {
			return value.toString()
		}
		return "(this)"
	}
	  23 
	  -> {
		val payload = arg as TimestampPayloadCompanion<*>
		val holder = captured as StateHolder
		// The payload is only cast; the result is the holder's current value.
		return holder.value
	}
	  24 
	  -> {
		val value = arg 
		val holder = captured as ObservableHolder<*>
		val state = holder.state
		// True when the value differs from the state's value by equals, so an equal value reports
		// no change.
		return value != state.value
	}
	  25 
	  -> {
		val scope = arg as DrawScaledScope
		val canvasScope = captured as CanvasScope
		// The scope is only cast; the captured CanvasScope is told to redraw.
		canvasScope.redraw()
		return Unit
	}
	  26 
	  -> {
		val observer = arg as StateObserver<*>
		val target = captured as StateObserver<*>
		// The captured target is notified, not the observer passed in.
		target.notifyChanged()
		return Unit
	}
	  27 
	  -> {
		val layer = arg as LayerState
		val supplier = captured as Supplier<*>
		// The supplier is read on every call, so the clip follows its latest result.
		val clip = supplier.invoke() as Boolean
		layer.setClip(clip)
		return Unit
	}
	  28 
	  -> {
		val input = arg as PointerInput
		val dispatcher = captured as PointerDispatcher
		dispatcher.dispatch(input)
		return Unit
	}
	  else 
	  -> {
		val error = arg as Throwable
		val task = captured as PendingTask
		// Any id not listed above, negative ones included, lands here: the error is ignored and
		// the captured task is cancelled with false.
		task.cancel(false)
		return Unit
	}
	}
  }
}
