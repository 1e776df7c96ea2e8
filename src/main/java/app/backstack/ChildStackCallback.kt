/*
 * Packs many small callbacks into one function object: `invoke` switches on `kind` and casts
 * `target` and the argument to the types that branch expects. Kinds 0 to 28 each have their own
 * branch, and any other kind falls into a scroll-delta branch. `ChildStack` uses kind 0 to produce
 * its list entries, kind 20 creates a kind-21 `DualCallback` for the recomposer job, and kind 27
 * sends its drawing through `ShapeDrawCallback` kind 19. If a kind is paired with the wrong target
 * or argument type, the cast fails with `ClassCastException`. Kinds 20 and 27 carry most of the
 * logic: recomposer shutdown and border drawing.
 */
package app.backstack

import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import app.actions.DualCallback
import app.animation.AnimationValue
import app.animation.EntryMapper
import app.animation.StateEntry
import app.border.OffsetHolder
import app.border.PaintHolder
import app.border.ShapeDrawer
import app.border.ShapeHolder
import app.border.ShapeOutlineHolder
import app.borders.OutlineDrawer
import app.callbacks.SessionState
import app.collections.ResultCallback
import app.collections.ResultSlot
import app.compose2.NavigatorHost
import app.compose2.RoundRectChecks
import app.composition.EffectContext
import app.content.ContentScope
import app.corners.CornerRadii
import app.coroutines.AppUtils
import app.dialogs.ComposeDialog
import app.dialogs.ToggleContent
import app.discover.DiscoverUiState
import app.dragdrop.getDragEvent
import app.ui.dragdrop.DragEventWrapper
import app.draw.DrawContextHolder
import app.draw.DrawScaledScope
import app.draw.FillStyle
import app.draw.StrokeStyle
import app.drawcache.DrawResult
import app.drawcache.DrawScope
import app.effects.DisposableHolder
import app.effects.EffectHost
import app.feed.FeedPaging
import app.imagefeed2.HomePagerComponent
import app.font.FontLoadContext
import app.font.FontRequest
import app.geometry.GlyphMetrics
import app.geometry.RectData
import app.geometry.ScaleUtils
import app.gestures.ScrollableContainerNode
import app.graphics.AndroidPath
import app.graphics.BitmapImage
import app.graphics.ColorHolder
import app.graphics.ColorUtils
import app.graphics.ImageFactory
import app.graphics.LayerState
import app.graphics.OutlinePath
import app.graphics.PaintOptions
import app.graphics.PaintSource
import app.graphics.PathHolder
import app.graphics.RectOutline
import app.graphics.ShapeData
import app.graphics.ShapeResult
import app.input.Measurable
import app.items.ItemProvider
import app.launchers.IntentLauncher
import app.layout.LayoutHolder
import app.material.ParentSemanticsNode
import app.mime.MimeType
import app.modifiers.IdGuesser
import app.node.NodeLocals
import app.node.SemanticsNode
import app.grok.homeandhistory.DefaultPagerComponent
import app.preconditions.Logger
import app.runtime.ActionHandler
import app.runtime.AnimatedFloat
import app.runtime.EffectScope
import app.runtime.Recomposer
import app.runtime.RecomposerState
import app.semantics.MfaLoadDevicesFailedState
import app.serialization.SerialDescriptorBuilder
import app.serializers.ImagePickerEvent
import app.shapes.DrawLambda
import app.snapshot.Cancellable
import app.snapshot.FlowHolder
import app.text.Attachment
import app.text.LineRange
import app.text.RangeItem
import app.text.SpanRangeItem
import app.text.TextRangeItem
import app.core2.EditCallback
import app.textfield.TextFieldState
import app.toggles.BooleanTrigger
import app.toggles.Callback
import app.toggles.Trigger
import app.transform.DrawTransform
import app.unit.FloatUtils
import app.units2.IntSizes
import app.update.UpdateInfo
import app.update.UpdateOptions
import app.ui2.AppUpdateChecker
import app.updates.UpdateState
import app.grok.compose.IndexedList
import app.util.MathUtils
import app.validation.ValidatedHolder
import kotlin.jvm.internal.Ref

/**
 * One function object for many small callbacks; [kind] selects the behaviour and
 * [target] holds the captured value it works on.
 */
class ChildStackCallback(val kind: Int, val target: Any) : (Any?) -> Any? {

    /**
     * Always builds kind 8 with the host as target and does not store the context; kind 8 never
     * reads its target.
     */
    constructor(host: EffectHost, context: EffectContext) : this(8, host)

    /**
     * Branches that act only through side effects return `Unit`. The others return the value they
     * compute, such as a `Boolean`, a `LineRange`, a `SessionState` or a `DrawResult`.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Indexes past the back stack fall back to the active child. With two back-stack entries,
        // indexes 0 and 1 return those entries and index 2 returns `active`, which matches the
        // `backStack.size + 1` entries of `ChildStack.stack`. A negative index also returns
        // `active`.
        0 -> ((target as ChildStack).backStack.getOrNull(p1 as Int) as NavigatorHost?) ?: target.active
        // Unwraps the entry's `value`, passes it to the target factory and casts the result to
        // `DiscoverUiState`.
        1 -> { val entry = p1 as FeedGroupIdCompanion
            (target as ChildFactory).invoke(entry.value) as DiscoverUiState
        }
        // The argument is only checked to be an `EffectScope`; each call returns a new
        // `SessionState` with tag 0 around the target.
        2 -> { p1 as EffectScope; SessionState(0, target as IdGuesser) }
        // The `Boolean` is cast but ignored, so the trigger runs for both true and false.
        3 -> { (p1 as Boolean); (target as Trigger).run(); Unit }
        4 -> { (target as BooleanTrigger).run(p1 as Boolean); Unit }
        // Reads `LocalContext` from the holder's node locals at call time, so the callback gets
        // the current context rather than one captured earlier.
        5 -> { val event = p1 as Measurable
            val holder = target as LayoutHolder
            holder.callback.invoke(event, NodeLocals.currentValueOf(holder, LocalContext))
            Unit
        }
        6 -> { p1 as EffectScope; SessionState(2, target as ItemProvider) }
        // Replaces the builder's `elements` with the target's class annotations instead of adding
        // to them.
        7 -> { val builder = p1 as SerialDescriptorBuilder
            builder.elements = (target as ImagePickerEvent).classAnnotations
            Unit
        }
        // Returns a new `DisposableHolder` on every call.
        8 -> { p1 as EffectScope; DisposableHolder() }
        9 -> { val scope = p1 as ContentScope
            val state = target as TextFieldState
            // A null value in the manager's flow is treated as `GlyphMetrics.Zero`.
            val bounds = state.manager.flow.value as GlyphMetrics? ?: GlyphMetrics.Zero
            // Selection coordinates are required here; if they are null, an
            // `IllegalStateException` is thrown before anything is built.
            val coordinates = state.selection.coordinates() ?: Logger.throwIllegalState("Required value was null.")
            androidx.compose.foundation.text.contextmenu.modifier.b_2.b(bounds, coordinates, scope)
        }
        // Returns true when at least one MIME type from the callback is accepted for this drag. An
        // empty list yields false.
        10 -> { val clipDescription = getDragEvent(p1 as DragEventWrapper).clipDescription
            ((target as EditCallback).invoke() as Iterable<MimeType>).any merge@{ mimeType ->
                if (mimeType == MimeType.ANY) return@merge true
                clipDescription.hasMimeType(mimeType.type)
            }
        }
        // Forwards the page index with the flag set to true.
        11 -> { (target as DefaultPagerComponent).updateState(p1 as Int, true); Unit }
        12 -> { val list = p1 as IndexedList
            // Only emptiness is reported: a list of any positive size sends true, an empty list
            // sends false.
            val hasItems = list.size > 0
            (target as Callback).onChanged(hasItems)
            Unit
        }
        13 -> { val index = p1 as Int
            // Asks the feed pager to refresh for the given page index.
            FeedPaging.refreshFeed(target as HomePagerComponent, index)
            Unit
        }
        14 -> { val drawScope = p1 as DrawScaledScope
            // The animated value holds a color; its packed long is what gets compared and drawn.
            val packed = ((target as AnimatedFloat).value as ColorUtils).packed
            // An unspecified color draws nothing; any other color is drawn as a rect in that
            // color.
            if (!ColorUtils.isEqual(packed, ColorUtils.Unspecified)) { drawScope.drawRect(color = packed) }
            Unit
        }
        15 -> { val layer = p1 as LayerState
            // The current animation value is converted to a `Float` progress, which feeds both
            // offsets.
            val progress = ((target as AnimationValue).current() as Number).toFloat()
            val start = ToggleContent.startOffset(layer, progress)
            val end = ToggleContent.endOffset(layer, progress)
            // Scale is start / end, and a zero end gives 1 instead of a division by zero. For
            // example, start 50 and end 100 give 0.5.
            layer.setScale(if (end == 0.0f) 1.0f else start / end)
            layer.setTransformOrigin(ToggleContent.DEFAULT)
            Unit
        }
        // Shows the dialog as soon as the effect runs, then returns it wrapped in a `SessionState`
        // with tag 4.
        16 -> { p1 as EffectScope; SessionState(4, (target as ComposeDialog).also { it.show() }) }
        // `range` is a `var` because the span case reassigns it before returning.
        17 -> { var range = p1 as LineRange
            val item = range.item as RangeItem
            val attachment = target as Attachment
            // Fill in the attachment only where the link has none yet.
            if (item is TextRangeItem && item.attachment == null) {
                // A text item without an attachment comes back as a copy carrying the target
                // attachment, with its value and style kept.
                range.copy(item = TextRangeItem(item.value, attachment, item.style))
            } else {
                // A span item without an attachment gets the same treatment. Any other item, or
                // one that already has an attachment, is returned unchanged.
                if (item is SpanRangeItem && item.attachment == null) {
                    range = range.copy(item = SpanRangeItem(item.value, attachment, item.style))
                }
                range
            }
        }
        // Applies the failed-state semantics to the node and always returns false.
        18 -> { val node = p1 as SemanticsNode
            (node as ParentSemanticsNode).applySemantics(target as MfaLoadDevicesFailedState)
            false
        }
        19 -> { (target as ActionHandler).handle(p1); Unit }
        // Runs when the recomposer's effect job completes; the failure cause is wrapped in a
        // cancellation exception that names that event.
        20 -> { val recomposer = target as Recomposer
            val cause = p1 as Throwable
            val newCancellationException = AppUtils.newCancellationException("Recomposer effect job completed", cause)
            // The state, runner job, error and close cause change together under `stateLock`, so
            // other code holding the lock never sees them half-updated.
            synchronized(recomposer.stateLock) {
                val job = recomposer.runnerJob
                // If a runner job exists, the recomposer moves to `ShuttingDown`, the job is
                // cancelled and the error state is cleared. A kind-21 `DualCallback` then finishes
                // the shutdown once the job completes, carrying the original cause.
                if (job != null) {
                    recomposer.stateFlow.set(null, RecomposerState.ShuttingDown)
                    job.cancel(newCancellationException)
                    recomposer.errorState = null
                    job.invokeOnCompletion(DualCallback(21, recomposer, cause))
                } else {
                    // With no runner job, the close cause is recorded and the state goes straight
                    // to `ShutDown`.
                    recomposer.closeCause = newCancellationException
                    recomposer.stateFlow.set(null, RecomposerState.ShutDown)
                }
            }
            Unit
        }
        // A `Cancellable` result has its status set to 4 before the result is handed to the
        // callback; any other value is forwarded unchanged.
        21 -> { if (p1 is Cancellable) { p1.setStatus(4) }; (target as ResultCallback).onResult(p1); Unit }
        22 -> { val l = p1 as FontRequest
            val weight = l.weight
            // Rebuilds the request with its first field set to null, keeping weight, style,
            // fallback and flags. It returns the value of the load started for that request.
            val request = FontRequest(null, weight, l.style, l.fallback, l.flags)
            (target as FontLoadContext).load(request).value
        }
        23 -> { val validator = (target as ValidatedHolder).validator
            // Without a validator every value passes.
            if (validator != null) validator.validate(p1) else true
        }
        24 -> { val holder = target as FlowHolder
            // The lock serializes offers on the current scope. Both `current` and its `owner` must
            // be non-null, otherwise the `!!` throws.
            synchronized(holder.lock) {
                val scope = holder.current!!
                val owner = scope.owner!!
                val token = scope.token
                var slot = scope.slot
                // The slot is created lazily on first use, then stored on the scope and registered
                // under the owner, so later calls reuse the same slot.
                if (slot == null) {
                    slot = ResultSlot()
                    scope.slot = slot
                    scope.slots.put(owner, slot)
                }
                scope.offer(p1, token, owner, slot)
            }
            Unit
        }
        25 -> { val pair = p1 as StateEntry
            val value = pair.state.value
            // The raw part goes through the default converter, and the state's current value is
            // read at call time. Both are passed to the target two-argument function, whose result
            // is dropped.
            val converted = EntryMapper.Default.converter.invoke(pair.raw)
            (target as Function2<Any?, Any?, Any?>).invoke(value, converted)
            Unit
        }
        26 -> { val info = p1 as UpdateInfo
            val availability = info.availability()
            val checker = target as AppUpdateChecker
            // The update flow is only attempted when `availability()` returns 2 and the info
            // allows it.
            if (availability == 2 && info.isAllowed()) {
                // The activity holder may yield null; in that case nothing is launched.
                val activity = checker.owner.activityHolder.get() as Activity?
                if (activity != null) {
                    // The options come from the builder's defaults. They are used both to check
                    // support and to get the intent sender.
                    val IMMEDIATE = UpdateOptions.builder().build()
                    val activityResultCallback = IntentLauncher(2, activity)
                    // Marking the info pending before launching stops a repeated callback from
                    // launching the same flow twice.
                    if (info.supports(IMMEDIATE) && !info.isPending()) {
                        info.markPending()
                        activityResultCallback.launch(info.intentFor(IMMEDIATE).intentSender)
                    }
                }
            } else if (info.installStatus() == 11) {
                // When the install status is 11, `DOWNLOADED` is published; any other combination
                // leaves the state as it is.
                checker.scope.set(null, UpdateState.DOWNLOADED)
            }
            Unit
        }
        // Draws a border whose width comes from `holder.radius`. The outline's shape decides
        // whether it is drawn as a path mask, a round rect or a plain shape.
        27 -> { val ds = p1 as DrawScope; val holder = target as ShapeHolder
            val cr = holder.radius
            val result: DrawResult
            // Drawing happens only when the pixel width is non-negative and the smallest side is
            // positive; otherwise a fallback draw object is used.
            if (ds.density() * cr >= 0.0f && ScaleUtils.minDimension(ds.scope.packedSize()) > 0.0f) {
                // Width in pixels is ceil(density * radius), or a 1px hairline when radius is
                // about 0. For example, density 2.5 and radius 1.5 give ceil(3.75) = 4.
                val ceil2 = if (FloatUtils.approxEquals(holder.radius, 0.0f)) 1.0f else kotlin.math.ceil(ds.density() * holder.radius)
                val minDimension = ScaleUtils.minDimension(ds.scope.packedSize())
                // The width is capped at half the smallest side, rounded up: 4 against a 6x20 area
                // becomes ceil(3) = 3.
                val min = kotlin.math.min(ceil2, kotlin.math.ceil(minDimension / 2.0f))
                // Half the width insets the stroke so it is centered inside the bounds; with width
                // 3 the inset is 1.5.
                val half = min / 2.0f
                // Offset and size are packed as two float bit patterns in one long.
                val offset = (half.toRawBits().toLong() shl 32) or (half.toRawBits().toLong() and 0xffffffffL)
                // The inner size is the area minus the width on each axis: 6x20 with width 3 gives
                // 3x17. It is repacked the same way as `offset`.
                val innerWidth = Float.fromBits((ds.scope.packedSize() shr 32).toInt()) - min
                val innerHeight = Float.fromBits((ds.scope.packedSize() and 0xffffffffL).toInt()) - min
                val size = (innerWidth.toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL)
                // `with2` is true when twice the width exceeds the smallest side, and then the
                // shape is filled rather than stroked. With width 3 on a 6-wide area, 6 > 6 is
                // false.
                val strokeWidth = min * 2.0f
                val with2 = strokeWidth > ScaleUtils.minDimension(ds.scope.packedSize())
                val createOutline = holder.outline.createOutline(ds.scope.packedSize(), ds.scope.layoutDirection, ds)
                result = when (createOutline) {
                    is PathHolder -> {
                        val paint2 = holder.paint
                        // A border that would fill the whole shape is drawn directly from the
                        // outline path by `OutlineDrawer` kind 4.
                        if (with2) {
                            ds.drawWith(OutlineDrawer(4, createOutline, paint2))
                        } else {
                            val config: Int
                            val newPaint: PaintOptions?
                            if (paint2 is ColorHolder) {
                                newPaint = PaintOptions(ColorUtils.withAlpha(1.0f, paint2.color), 5)
                                config = 1
                            } else {
                                config = 0
                                newPaint = null
                            }
                            val bounds = createOutline.path.bounds()
                            if (holder.cache == null) {
                                holder.cache = ShapeOutlineHolder()
                            }
                            val cache2 = holder.cache!!
                            // The cached path is reset, filled with the bounds rect and then
                            // combined with the outline path.
                            val outlinePath = cache2.obtainPath()
                            val paintSource = outlinePath as AndroidPath
                            paintSource.reset()
                            OutlinePath.addRect(outlinePath, bounds)
                            paintSource.op(paintSource, createOutline.path, 0)
                            val ref = Ref.ObjectRef<BitmapImage>()
                            val left = bounds.left
                            val top = bounds.top
                            val pixelWidth = kotlin.math.ceil(bounds.right - left).toInt()
                            // Packs the pixel size, each side rounded up, with width in the high
                            // 32 bits and height in the low 32 bits. Bounds 10.2 wide and 5.5 tall
                            // give 11x6.
                            val intSize = (kotlin.math.ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or (pixelWidth.toLong() shl 32)
                            val cache3 = holder.cache!!
                            var image = ShapeOutlineHolder.imageOf(cache3)
                            var canvas = ShapeOutlineHolder.canvasOf(cache3)
                            val currentConfig = if (image != null) ShapeData(image.config()) else null
                            // With no cached image the match is false. Otherwise it is true when
                            // `ShapeData.isSame` accepts the cached config against 0, or when the
                            // cached config equals the requested one.
                            val configMatches = if (currentConfig == null || !ShapeData.isSame(currentConfig.value, 0)) {
                                val imageConfig = if (image != null) ShapeData(image.config()) else null
                                imageConfig != null && config == imageConfig.value
                            } else {
                                true
                            }
                            // Reuse the cached bitmap only while it is large enough and has a fitting config.
                            if (image == null || canvas == null ||
                                (intSize shr 32).toInt() > image.bitmap.width ||
                                (intSize and 0xffffffffL).toInt() > image.bitmap.height || !configMatches
                            ) {
                                // The replacement bitmap is exactly the packed size, and it is
                                // stored in the cache together with its new canvas.
                                image = ImageFactory.createImage((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt(), config)
                                ShapeOutlineHolder.setImage(cache3, image)
                                val imageCanvas = ImageFactory.canvasOf(image)
                                canvas = imageCanvas
                                ShapeOutlineHolder.setCanvas(cache3, imageCanvas)
                            }
                            var drawScope = ShapeOutlineHolder.drawScopeOf(cache3)
                            if (drawScope == null) {
                                drawScope = DrawContextHolder()
                                ShapeOutlineHolder.setDrawScope(cache3, drawScope)
                            }
                            val drawSize = IntSizes.toSize(intSize)
                            val layoutDirection = ds.scope.layoutDirection
                            // The shared draw params are pointed at the bitmap's canvas, size,
                            // density and direction. Their old values are saved here and put back
                            // after drawing, so the reused scope is left as it was found.
                            val params = drawScope.drawParams
                            val oldScope = params.density
                            val oldLayoutDirection = params.layoutDirection
                            val oldCanvas = params.canvas
                            val oldPackedSize = params.size
                            params.density = ds
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = drawSize
                            // This save is paired with the `restore` after drawing.
                            canvas.save()
                            // Each pass starts from a cleared bitmap, not from pixels left by an
                            // earlier draw.
                            drawScope.drawRect(color = ColorUtils.Black, size = drawSize, blendMode = 0)
                            // Translating by the negative bounds origin places the path's top-left
                            // at the bitmap origin; the `finally` block undoes it even if a draw
                            // throws.
                            val dx = -left
                            val dy = -top
                            val drawContext = drawScope.drawContext
                            (drawContext.transform as DrawTransform).translate(dx, dy)
                            try {
                                // Strokes the outline at twice the width; the stroke straddles the
                                // path, so width `min` of it lies inside.
                                drawScope.drawPath(createOutline.path, paint2, style = StrokeStyle(strokeWidth))
                                val width = Float.fromBits((drawScope.size() shr 32).toInt())
                                // Scale factors of (w + 1) / w and (h + 1) / h enlarge the next
                                // draw by one pixel on each axis about the center. An 11-wide
                                // bitmap scales by 12/11.
                                val fU = (width + 1.0f) / Float.fromBits((drawScope.size() shr 32).toInt())
                                val fU2 = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + 1.0f) / Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                val center = drawScope.center()
                                val previousSize = drawContext.size()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(fU, fU2, center)
                                    // Draws the combined bounds-and-shape path over the stroke at
                                    // the enlarged scale, using blend mode 0.
                                    drawScope.drawPath(outlinePath, paint2, blendMode = 0)
                                } finally {
                                    // The canvas and the context size are restored even if the
                                    // draw throws.
                                    drawContext.canvas().restore()
                                    drawContext.setSize(previousSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-dx, -dy)
                            }
                            canvas.restore()
                            params.density = oldScope
                            params.layoutDirection = oldLayoutDirection
                            params.canvas = oldCanvas
                            params.size = oldPackedSize
                            // The bitmap is prepared for drawing before being handed on.
                            image.bitmap.prepareToDraw()
                            // The ref carries the finished bitmap into the draw lambda, along with
                            // the bounds, the packed size and the optional paint.
                            ref.element = image
                            ds.drawWith(DrawLambda(bounds, ref, intSize, newPaint))
                        }
                    }
                    is RectOutline -> {
                        val paint2 = holder.paint
                        val rect3 = createOutline.roundRect
                        // When `RoundRectChecks.isSimple` accepts the rect, one `PaintHolder`
                        // draws it from the top-left radius plus the precomputed inset, width,
                        // offset and size.
                        if (RoundRectChecks.isSimple(rect3)) {
                            val stroke = StrokeStyle(min)
                            ds.drawWith(PaintHolder(with2, paint2, rect3.topLeftRadius, half, min, offset, size, stroke))
                        } else {
                            // Otherwise the outer round rect is built in the cached path.
                            if (holder.cache == null) {
                                holder.cache = ShapeOutlineHolder()
                            }
                            val cache3 = holder.cache!!
                            val paintSource3 = cache3.obtainPath() as AndroidPath
                            paintSource3.reset()
                            OutlinePath.addRoundRect(paintSource3, rect3)
                            // Unless the border fills the shape, an inner round rect inset by the
                            // width on every side is combined with the outer path. Each inner
                            // corner radius is shrunk by the width, so a 20-wide rect with width 3
                            // gets an inner rect spanning 3 to 17.
                            if (!with2) {
                                val innerPath = PaintSource.createPath()
                                val innerRight = rect3.width() - min
                                val innerBottom = rect3.height() - min
                                val topLeft = CornerRadii.shrink(min, rect3.topLeftRadius)
                                val topRight = CornerRadii.shrink(min, rect3.topRightRadius)
                                val bottomLeft = CornerRadii.shrink(min, rect3.bottomLeftRadius)
                                val bottomRight = CornerRadii.shrink(min, rect3.bottomRightRadius)
                                OutlinePath.addRoundRect(innerPath, RectData(min, min, innerRight, innerBottom, topLeft, topRight, bottomRight, bottomLeft))
                                paintSource3.op(paintSource3, innerPath, 0)
                            }
                            // `ShapeDrawCallback` kind 19 draws the resulting path with the
                            // holder's paint.
                            ds.drawWith(ShapeDrawCallback(19, paintSource3, paint2))
                        }
                    }
                    is ShapeResult -> {
                        val paint2 = holder.paint
                        // A filling border covers the full size from offset 0. Otherwise the shape
                        // is stroked at the width, using the inset offset and the inner size.
                        val f2 = if (with2) 0L else offset
                        val f3 = if (with2) ds.scope.packedSize() else size
                        val style = if (with2) FillStyle else StrokeStyle(min)
                        ds.drawWith(ShapeDrawer(paint2, f2, f3, style))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                result = ds.drawWith(io.intercom.android.sdk.survey.ui.components.d_2(3))
            }
            result
        }
        28 -> { val semanticsModifier = p1 as SemanticsNode
            val holder = target as Ref.BooleanRef
            // Once the ref is true it stays true without looking at the node; otherwise the node's
            // `enabled` flag decides.
            val isScrollable = if (!holder.element) (semanticsModifier as ScrollableContainerNode).enabled else true
            holder.element = isScrollable
            // Returns the negation: a disabled node gives true, and an enabled node makes this and
            // every later call on the same ref return false.
            !isScrollable
        }
        else -> { val delta = p1 as Float
            val holder = target as OffsetHolder
            // The carried fractional remainder is added to the new delta, and the total is clamped
            // to 0 through the current maximum.
            val newValue = holder.scroll.value() + delta + holder.remainder
            val coerced = MathUtils.coerceIn(newValue, 0.0f, holder.maxValue.value())
            val atEdge = newValue == coerced
            val scroll = holder.scroll
            val consumed = coerced - scroll.value()
            val roundTripped = Math.round(consumed)
            // Only whole pixels are applied to the scroll, and the rounding error is kept for the
            // next call. For example, scroll 10, remainder 0.3 and delta 2.4 give 12.7, which
            // moves the scroll to 13 and leaves a remainder of -0.3.
            scroll.setValue(scroll.value() + roundTripped)
            holder.remainder = consumed - roundTripped
            // When the clamp did not bite, the full delta is reported as consumed. At an edge only
            // the amount that fit is reported: scroll 98, max 100 and delta 5 report 2.
            if (atEdge) delta else consumed
        }
    }
}
