/*
 * Dispatches one Function1 call to one of many unrelated callback bodies chosen by the integer
 * tag. Each branch treats arg1 and stateObj as captured inputs and p1 as the call argument, and
 * casts them unchecked to the types it expects. The bodies cover layout placement, layer clipping
 * and scaling, drawing, forwarding values to callbacks and state holders, registering observers or
 * listeners and returning objects that hold what was registered, and resolving a font request into
 * a typeface. The font branch narrows a family's fonts by style and weight, checks a shared
 * lock-guarded cache, loads blocking and optional fonts directly and may launch a background task
 * for async ones. A caller must pair each tag with arguments of the right types, because a wrong
 * pairing shows up only as a cast failure when invoke runs.
 */
package app.backstack

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.C_2
import androidx.lifecycle.Lifecycle
import app.area.BoundsHolder
import app.area.DrawArea
import app.area.ScaledDrawer
import app.cache.LruCache
import app.cache.ValueListener
import app.cache.WeakCache
import app.callbacks.ChatSectionHost
import app.callbacks.DisposeAction
import app.callbacks.FontHolder
import app.callbacks.SpanSelection
import app.callbacks.StateSetter
import app.callbacks.SubscriptionDisposer
import app.callbacks.ValueHolder
import app.compose.FloatProvider
import app.compose.MutableValue
import app.compose.Recorder
import app.compose2.LayerScale
import app.ui.compose2.ParagraphHolder
import app.consumed.InsetsConsumer
import app.container.Container
import app.content.AssetItemLambda
import kotlinx.coroutines.CoroutineScope
import app.context.CoroutineScopes
import app.context.DispatchMode
import app.counter.CounterState
import app.draw.DrawPath
import app.draw.LayerState
import app.draw.PaintBrush
import app.ui.compose2.ScaleMath
import app.drawscope.DrawScaledScope
import app.events.EventSource
import app.font.FontCacheEntry
import app.font.FontCacheKey
import app.font.FontEntry
import app.font.FontFileSource
import app.font.FontListSource
import app.font.FontLoadContext
import app.font.FontLoadResult
import app.font.FontLoadState
import app.font.FontLoadTask
import app.font.FontLoadable
import app.font.FontMatch
import app.font.FontNone
import app.font.FontRequest
import app.font.FontWeight
import app.font.TypefaceResult
import app.font.TypefaceSource
import app.function.AnimatedFloat
import app.function.EmptyEffect
import app.function.ObservableHolder
import app.function.ObserverEffect
import app.function.RecomposeEffect
import app.function.ScopeEffect
import app.handler.HandlerHolder
import app.insets.CombinedInsets
import app.insets.DrawParams
import app.insets.Insets
import app.insets.InsetsHolder
import app.insets.StyleParams
import app.layout.Placeable
import app.layout.PlacementScope
import app.lazy.LazyRowScope
import app.listener.InteractionSource
import app.listener.ListenerEntry
import app.master.MasterStateSupplier
import app.media.ImageAsset
import app.node.NodeDrawScope
import app.node.TypefaceCache
import app.paint.DrawContext
import app.paint.DrawUtils
import app.platform.SyncLock
import app.platform.TypefaceFactory
import androidx.compose.runtime.internal.ComposableLambda
import app.scale.ScaleParams
import app.selection.BooleanSnapshot
import app.task.RunnableTask
import app.textlayout.LayoutSnapshot
import app.textlayout.LineRange
import app.typeface.TypefaceRequestCache
import app.unit.IntOffsetBox
import app.grok.compose.IndexedList
import app.values.LoadingStrategy
import app.view.InsetsAnimationCompat
import app.view.InsetsCompat

/**
 * Several merged callback bodies in one class; [tag] selects the body that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val tag: Int,
    @JvmField val arg1: Any?,
    @JvmField val stateObj: Any?
) : Function1<Any?, Any?> {
    /**
     * Returns whatever the selected branch produces: ContainerItems for tag 0, a Boolean for tag
     * 6, a typeface result for tag 13, a disposal or effect object for the registration branches,
     * the callback's own result in the fallback branch, and Unit elsewhere. Tags 8, 15 to 18, 20
     * to 22, 24, 27 and 28 never read p1.
     */
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                val container = p1 as Container
                // The container's own list from the arg1 lambda wins. Only when that call returns
                // null is the stateObj supplier asked, and its result is then cast to a non-null
                // list.
                val list = (arg1 as ContainerItemsLambda).invoke(container) as List<*>?
                val items = list ?: (stateObj as () -> Any?).invoke() as List<*>
                ContainerItems(items)
            }
            1 -> {
                val placementScope = p1 as PlacementScope
                val positionSupplier = (stateObj as ValueHolder).supplier
                // Placements come from resolving the arg1 list against the holder's position
                // supplier. A null result places nothing, and the branch still returns Unit.
                val placements = ChatSectionHost.resolvePlacements(arg1 as List<*>, positionSupplier)
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val entry = placements[i] as Pair<*, *>
                        val placeable = entry.first as Placeable
                        // Each entry pairs a placeable with an optional offset supplier. Without a
                        // supplier the placeable goes to packed offset 0L; otherwise it goes to
                        // the packed value of the IntOffsetBox the supplier returns, which is read
                        // again on every invoke.
                        val offsetSupplier = entry.second as (() -> Any?)?
                        PlacementScope.placeAtOffset(
                            placementScope,
                            placeable,
                            if (offsetSupplier != null) (offsetSupplier.invoke() as IntOffsetBox).packed else 0L
                        )
                    }
                }
                Unit
            }
            2 -> {
                val layerState = p1 as LayerState
                val selection = arg1 as SpanSelection
                // The clip is built only from a layout whose input text equals the selection's
                // current text, so a layout still holding older text yields no path and leaves the
                // layer unchanged.
                val text = selection.text
                val layoutState = selection.layoutState
                val value = layoutState.getValue() as LayoutSnapshot?
                val layoutText = value?.input?.text
                val path: DrawPath?
                val current = if (text == layoutText) layoutState.getValue() as LayoutSnapshot? else null
                // The range is resolved against the same snapshot whose text was just compared. A
                // null range also leaves path null.
                val range = if (current != null) SpanSelection.resolveRange(stateObj as LineRange, current) else null
                if (current != null && range != null) {
                    val start = range.start
                    val end = range.end
                    path = current.getPathForRange(start, end)
                    val startBox = current.getBoundingBox(start)
                    // The final character's box is taken at end - 1, treating end as one past the
                    // last character of the range.
                    val last = end - 1
                    val endBox = current.getBoundingBox(last)
                    val paragraphs = current.paragraphs
                    // When the start and last characters share a line, the left edge is the
                    // smaller of their box lefts; for example, lefts 40 and 12 give 12. A range
                    // spanning several lines uses 0, so the path keeps its horizontal position and
                    // only shifts vertically.
                    val left = (
                        if (paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(last)) {
                            Math.min(endBox.left, startBox.left)
                        } else {
                            0.0f
                        }
                    ).toRawBits().toLong()
                    // Packs (left, top) and flips both sign bits, translating the path by the negated offset
                    path.translate(
                        ((0xffffffffL and startBox.top.toRawBits().toLong()) or (left shl 32)) xor -0x7fffffff80000000L
                    )
                } else {
                    path = null
                }
                // Shape and clip are set together, and only when a path exists. Otherwise the
                // layer keeps whatever shape and clip it already had.
                val outline = if (path != null) FontHolder(path) else null
                if (outline != null) {
                    layerState.setShape(outline)
                    layerState.setClip(true)
                }
                Unit
            }
            3 -> {
                // The consumer always receives the flag first. The stateObj callback runs
                // afterwards, and only when the flag is true.
                val z = p1 as Boolean
                (arg1 as BooleanConsumer).accept(z)
                if (z) {
                    (stateObj as () -> Any?).invoke()
                }
                Unit
            }
            4 -> {
                val scope = p1 as LazyRowScope
                // One lazy row item is added per asset, in the set's iteration order. Each item
                // wraps an AssetItemLambda with tag 4 that captures that asset and the same shared
                // onSelect callback.
                for (asset in arg1 as Set<ImageAsset>) {
                    val onSelect = stateObj as Function1<Any?, Any?>
                    val content = AssetItemLambda(4, asset, onSelect)
                    LazyRowScope.item(scope, null, ComposableLambda(-2082474428, content, true), 3)
                }
                Unit
            }
            5 -> {
                // Drawing is handed entirely to the arg1 drawer together with the stateObj scale
                // parameters.
                val drawScope = p1 as DrawScaledScope
                (arg1 as ScaledDrawer).invoke(drawScope, stateObj as ScaleParams)
                Unit
            }
            6 -> {
                val drawArea = p1 as DrawArea
                // A missing bounds holder always answers true. Otherwise the comparison is strict:
                // with maxSize 10, a region of size 9 gives true and a region of size 10 gives
                // false.
                val bounds = stateObj as BoundsHolder?
                bounds == null || drawArea.region.size() < bounds.maxSize
            }
            7 -> {
                val z = p1 as Boolean
                val supplier = arg1 as MasterStateSupplier
                // The supplier's current state is written into its own state value before the
                // stateObj callback receives the flag, so that write has already happened when the
                // callback runs.
                val current = supplier.currentState()
                supplier.state.setValue(current)
                (stateObj as Function1<Any?, Any?>).invoke(z)
                Unit
            }
            8 -> {
                val lifecycle = arg1 as Lifecycle
                val observer = stateObj as C_2
                // The observer is added as soon as this runs, and the returned DisposeAction
                // carries the same lifecycle and observer.
                lifecycle.addObserver(observer)
                DisposeAction(3, lifecycle, observer)
            }
            9 -> {
                val drawContext = p1 as DrawContext
                // Three settings are applied in order to the same draw context: colour, then paint
                // style from the arg1 string, then a shader built from an ActionBinding with tag 6
                // around the stateObj supplier.
                DrawUtils.setColor(drawContext, 1.0f)
                DrawUtils.setPaintStyle(arg1 as String, drawContext)
                val supplier = stateObj as () -> Any?
                DrawUtils.setShader(drawContext, ActionBinding(6, supplier))
                Unit
            }
            10 -> {
                val layerState = p1 as LayerState
                val offset = ((arg1 as ParagraphHolder).state.offset as FloatProvider).value()
                // The height is the low 32 bits of the packed layer size, read back as a float.
                val height = Float.fromBits((0xffffffffL and layerState.size).toInt())
                // Skipping NaN values and a zero height keeps the origin division below defined.
                // In that case the layer's scale and origin keep their earlier values.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    // The same animated value feeds both axes through LayerScale, which also
                    // receives the layer itself.
                    val scale = ((stateObj as AnimatedFloat).currentValue() as Number).toFloat()
                    layerState.setScaleX(LayerScale.scaleX(layerState, scale))
                    layerState.setScaleY(LayerScale.scaleY(layerState, scale))
                    // The pivot is centred horizontally and placed vertically at (offset + height)
                    // / height; for example, an offset of 50 and a height of 100 give 1.5.
                    layerState.setTransformOrigin(ScaleMath.origin(0.5f, (offset + height) / height))
                }
                Unit
            }
            11 -> {
                val insets = p1 as Insets
                val base = stateObj as Insets
                // The stateObj insets are passed first and the incoming insets second. The
                // combined result replaces the consumer's consumed value rather than being added
                // to it.
                val combined = CombinedInsets(base, insets)
                (arg1 as InsetsConsumer).consumed.setValue(combined)
                Unit
            }
            12 -> {
                (arg1 as Recorder).record(p1)
                // The value is recorded first and then handed to the optional listener; a null
                // listener only skips the notification.
                val listener = stateObj as ValueListener?
                listener?.onValue(p1)
                Unit
            }
            13 -> {
                // Here p1 is the completion callback handed to any async load task, arg1 supplies
                // the loaders, cache and fallback, and stateObj is the request. The result is
                // either a ready TypefaceResult or a FontLoadResult wrapping a launched task.
                val context = arg1 as FontLoadContext
                val request = stateObj as FontRequest
                val onAsyncCompletion = p1 as Function1<Any?, Any?>
                val dispatcher = context.asyncLoader
                val platformLoader = context.platformLoader
                val fallback = context.fallback
                val family = request.family
                var resolved: Any?
                if (family is FontListSource) {
                    var fonts: List<*> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // The first pass keeps fonts whose weight and style both equal the request.
                    // When it finds any, the weight search below is skipped entirely.
                    var matching = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val candidate = fonts[i]
                        val font = candidate as FontEntry
                        if (font.weight == weight && FontMatch.sameStyle(font.style, style)) {
                            matching.add(candidate)
                        }
                    }
                    if (matching.isEmpty()) {
                        // No exact match: narrow to the requested style, then pick the closest weight
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val candidate = fonts[i]
                            if (FontMatch.sameStyle((candidate as FontEntry).style, style)) {
                                sameStyle.add(candidate)
                            }
                        }
                        // If no font shares the requested style, the weight search runs over all
                        // fonts instead of finding nothing.
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // The weight search splits three ways: requests below Normal, requests
                        // above Medium, and requests from Normal up to Medium inclusive.
                        val comparedToNormal = weight.compareTo(FontWeight.Normal)
                        val target = weight.weight
                        if (comparedToNormal < 0) {
                            // Light request: prefer the closest lighter weight
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            // lighter ends as the heaviest weight under the target, and heavier as
                            // the lightest weight above it. An exact weight sets both and ends the
                            // scan. For example, target 300 with weights 100, 200 and 400 gives
                            // lighter 200 and heavier 400.
                            for (i in 0 until fonts.size) {
                                val candidateWeight = (fonts[i] as FontEntry).weight
                                val value = candidateWeight.weight
                                if (value < target) {
                                    if (lighter == null || value > lighter.weight) {
                                        lighter = candidateWeight
                                    }
                                } else {
                                    if (value <= target) {
                                        lighter = candidateWeight
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.weight) {
                                        heavier = candidateWeight
                                    }
                                }
                            }
                            // With nothing lighter than the target, the closest heavier weight is
                            // used instead.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // Every font carrying the chosen weight is kept, in list order, so
                            // several fonts of that weight can reach the loading loop.
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val candidate = fonts[i]
                                if ((candidate as FontEntry).weight == lighter) {
                                    matching.add(candidate)
                                }
                            }
                        } else {
                            val medium = FontWeight.Medium
                            if (weight.compareTo(medium) > 0) {
                                // Bold request: prefer the closest heavier weight
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidateWeight = (fonts[i] as FontEntry).weight
                                    val value = candidateWeight.weight
                                    if (value < target) {
                                        if (lighter == null || value > lighter.weight) {
                                            lighter = candidateWeight
                                        }
                                    } else {
                                        if (value <= target) {
                                            lighter = candidateWeight
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.weight) {
                                            heavier = candidateWeight
                                        }
                                    }
                                }
                                // Here the heavier side wins, and the lighter one is only a
                                // fallback. For example, target 800 with weights 400 and 600 finds
                                // no heavier weight and keeps 600.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i]
                                    if ((candidate as FontEntry).weight == lighter) {
                                        matching.add(candidate)
                                    }
                                }
                            } else {
                                // Medium-range request: search up to Medium first, then above it
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidateWeight = (fonts[i] as FontEntry).weight
                                    // This pass ignores weights above Medium. Among the rest, the
                                    // closest weight at or above the target wins over the closest
                                    // one below it.
                                    if (candidateWeight.weight <= medium.weight) {
                                        val value = candidateWeight.weight
                                        if (value < target) {
                                            if (lighter == null || value > lighter.weight) {
                                                lighter = candidateWeight
                                            }
                                        } else {
                                            if (value <= target) {
                                                lighter = candidateWeight
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || value < heavier.weight) {
                                                heavier = candidateWeight
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i]
                                    if ((candidate as FontEntry).weight == lighter) {
                                        matching.add(candidate)
                                    }
                                }
                                // The list can only be empty here when no font sits at or below
                                // Medium, or when there are no fonts at all. The second pass then
                                // looks only at weights from Medium upward.
                                if (matching.isEmpty()) {
                                    val lowerBound = FontWeight.Medium
                                    var below: FontWeight? = null
                                    var above: FontWeight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidateWeight = (fonts[i] as FontEntry).weight
                                        if (lowerBound == null || candidateWeight.weight >= lowerBound.weight) {
                                            val value = candidateWeight.weight
                                            if (value < target) {
                                                if (below == null || value > below.weight) {
                                                    below = candidateWeight
                                                }
                                            } else {
                                                if (value <= target) {
                                                    below = candidateWeight
                                                    above = below
                                                    break
                                                }
                                                if (above == null || value < above.weight) {
                                                    above = candidateWeight
                                                }
                                            }
                                        }
                                    }
                                    // As in the first pass, the nearest weight at or above the
                                    // target is preferred, and the nearest one below it is the
                                    // fallback.
                                    if (above != null) {
                                        below = above
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val candidate = fonts[i]
                                        if ((candidate as FontEntry).weight == below) {
                                            matching.add(candidate)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Fonts are tried in list order. Each pass either skips to the next font with
                    // continue or builds an outcome and leaves the loop, so at most one task is
                    // launched.
                    val cache = dispatcher.cache
                    val count = matching.size
                    var pending: MutableList<FontEntry>? = null
                    var i = 0
                    while (true) {
                        val outcome: Pair<MutableList<FontEntry>?, Any?>
                        // Once every candidate has been skipped, the outcome is the fallback
                        // typeface together with any async fonts collected as pending. An empty
                        // candidate list goes straight to this case.
                        if (i < count) {
                            val font = matching[i] as FontEntry
                            val strategy = font.loadingStrategy
                            // Strategy 0 takes the blocking path further down, 1 the optional path
                            // and 2 the async path. Any other strategy throws.
                            if (!LoadingStrategy.matches(strategy, 0)) {
                                if (LoadingStrategy.matches(strategy, 1)) {
                                    // Optional font: a failed load is cached as null and skipped
                                    val cached = synchronized(cache.lock as SyncLock) {
                                        val key = FontCacheKey(font)
                                        var entry = (cache.resultCache as LruCache).get(key) as FontCacheEntry?
                                        if (entry == null) {
                                            entry = (cache.permanentCache as WeakCache).get(key) as FontCacheEntry?
                                        }
                                        entry
                                    }
                                    val loaded: Any?
                                    if (cached != null) {
                                        loaded = cached.result
                                    } else {
                                        // Any exception from the platform load becomes null. The
                                        // outcome, including null, is then stored for this font.
                                        loaded = runCatching { platformLoader.loadBlocking(font) }.getOrNull()
                                        TypefaceCache.put(cache, font, platformLoader, loaded)
                                    }
                                    if (loaded == null) {
                                        i++
                                        continue
                                    }
                                    // The outcome also carries fonts queued as pending earlier in
                                    // the loop. Those are still handed to a load task, while this
                                    // typeface becomes the initial one.
                                    val typeface = TypefaceSynthesis.synthesize(request.synthesis, loaded, font, request.weight, request.style)
                                    outcome = Pair(pending, typeface)
                                } else {
                                    if (!LoadingStrategy.matches(strategy, 2)) {
                                        throw IllegalStateException("Unknown font type $font")
                                    }
                                    // Async font: only a cached result is used now, the rest is loaded later
                                    val key = FontCacheKey(font)
                                    val cached = synchronized(cache.lock as SyncLock) {
                                        var entry = (cache.resultCache as LruCache).get(key) as FontCacheEntry?
                                        if (entry == null) {
                                            entry = (cache.permanentCache as WeakCache).get(key) as FontCacheEntry?
                                        }
                                        entry
                                    }
                                    // Uncached async fonts are queued in order and the scan moves
                                    // on, so a later optional or blocking font, or the fallback,
                                    // supplies the initial typeface.
                                    if (cached == null) {
                                        if (pending == null) {
                                            pending = mutableListOf(font)
                                        } else {
                                            pending.add(font)
                                        }
                                        i++
                                        continue
                                    }
                                    val loaded = cached.result
                                    // A cached null marks an earlier failed load, so the font is
                                    // skipped without being queued again.
                                    if (loaded == null) {
                                        i++
                                        continue
                                    }
                                    val typeface = TypefaceSynthesis.synthesize(request.synthesis, loaded, font, request.weight, request.style)
                                    outcome = Pair(pending, typeface)
                                }
                            } else {
                                // Blocking font: falls back to the default typeface when loading fails
                                val cached = synchronized(cache.lock as SyncLock) {
                                    val key = FontCacheKey(font)
                                    var entry = (cache.resultCache as LruCache).get(key) as FontCacheEntry?
                                    if (entry == null) {
                                        entry = (cache.permanentCache as WeakCache).get(key) as FontCacheEntry?
                                    }
                                    entry
                                }
                                val loaded: Any?
                                if (cached != null) {
                                    loaded = cached.result
                                } else {
                                    // A failing blocking load is replaced by the fallback
                                    // typeface, and that replacement is what gets cached for this
                                    // font.
                                    loaded = try {
                                        platformLoader.loadBlocking(font)
                                    } catch (e: Exception) {
                                        fallback.invoke(request)
                                    }
                                    TypefaceCache.put(cache, font, platformLoader, loaded)
                                }
                                // A null result, whether from the cache or the loader, also turns
                                // into the fallback, so a blocking font always ends the loop.
                                val typeface = loaded ?: fallback.invoke(request)
                                val synthesized = TypefaceSynthesis.synthesize(request.synthesis, typeface, font, request.weight, request.style)
                                outcome = Pair(pending, synthesized)
                            }
                        } else {
                            outcome = Pair(pending, fallback.invoke(request))
                        }
                        val toLoad = outcome.first
                        val initial = outcome.second
                        // With nothing pending, the chosen typeface is final. Otherwise a task is
                        // built from the pending fonts, the initial typeface, the request, the
                        // cache, the completion callback and the platform loader. It is launched
                        // in the dispatcher's scope and returned wrapped in a FontLoadResult.
                        if (toLoad == null) {
                            resolved = TypefaceResult(initial, true)
                            break
                        }
                        val task = FontLoadTask(toLoad, initial, request, dispatcher.cache, onAsyncCompletion, platformLoader)
                        CoroutineScopes.launch(dispatcher.scope, null, DispatchMode.UNDISPATCHED, FontLoadState(task, null), 1)
                        resolved = FontLoadResult(task)
                        break
                    }
                } else {
                    resolved = null
                }
                // Non-list families resolve directly. A null family or FontNone gets the platform
                // default for the weight and style, a file source is created by family name, and a
                // typeface source returns its held typeface. Any other family type throws.
                if (resolved == null) {
                    val source = request.family
                    val style = request.style
                    val weight = request.weight
                    val typefaceResult: TypefaceResult? = if (source != null && source !is FontNone) {
                        if (source is FontFileSource) {
                            TypefaceResult(TypefaceFactory.create(source.familyName, weight, style), true)
                        } else if (source is TypefaceSource) {
                            TypefaceResult(source.holder.typeface as Typeface, true)
                        } else {
                            null
                        }
                    } else {
                        TypefaceResult(TypefaceFactory.create(null, weight, style), true)
                    }
                    if (typefaceResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    resolved = typefaceResult
                }
                resolved
            }
            14 -> {
                val requestCache = arg1 as TypefaceRequestCache
                val request = stateObj as FontRequest
                val loaded = p1 as FontLoadable
                synchronized(requestCache.lock as SyncLock) {
                    // Under the request cache lock, a cacheable result is stored under its
                    // request. Any other result removes that request's entry, so an earlier result
                    // for it is dropped.
                    if (loaded.isCacheable()) {
                        (requestCache.results as LruCache).put(request, loaded)
                    } else {
                        (requestCache.results as LruCache).remove(request)
                    }
                }
                Unit
            }
            15 -> {
                val holder = stateObj as ObservableHolder
                // The effect is launched into the arg1 scope at once. An EmptyEffect with tag 0 is
                // returned regardless of how the effect runs.
                val effect = ScopeEffect(holder, null)
                CoroutineScopes.launch(arg1 as CoroutineScope, null, DispatchMode.UNDISPATCHED, effect, 1)
                EmptyEffect(0)
            }
            16 -> {
                val holder = arg1 as ObservableHolder
                val observers = holder.observers
                val observer = stateObj as ObservableHolder
                // Registration happens when this runs, and the returned DisposeAction holds the
                // same holder and observer.
                observers.add(observer)
                DisposeAction(4, holder, observer)
            }
            17 -> {
                val holder = arg1 as ObservableHolder
                val subscriber = stateObj as RecomposeEffect
                // Unlike tags 16 and 18, nothing is added to the holder here. The branch only
                // packages the holder and subscriber into a DisposeAction with tag 5.
                DisposeAction(5, holder, subscriber)
            }
            18 -> {
                val holder = arg1 as ObservableHolder
                val subscribers = holder.subscribers
                val subscriber = stateObj as ObserverEffect
                // The subscriber is added to the holder's subscriber collection before the
                // DisposeAction with tag 6 is built from the same pair.
                subscribers.add(subscriber)
                DisposeAction(6, holder, subscriber)
            }
            19 -> {
                val scope = p1 as NodeDrawScope
                // The node's own content is drawn first, so the arg1 path drawn with the stateObj
                // brush lands over it.
                scope.drawContent()
                DrawScaledScope.drawPath(scope, arg1 as DrawPath, stateObj as PaintBrush, 0.0f, null, 60)
                Unit
            }
            // arg1 is the interaction source, and stateObj is the listener entry taken off it.
            20 -> {
                (arg1 as InteractionSource).unregister(stateObj as ListenerEntry)
                Unit
            }
            21 -> {
                val state = stateObj as MutableValue
                // Each event from the arg1 source reaches a StateSetter bound to the stateObj
                // value. The returned disposer wraps the subscription that subscribe returned.
                val setter = StateSetter(state, 3)
                val subscription = (arg1 as EventSource).subscribe(setter)
                SubscriptionDisposer(7, subscription)
            }
            // Only the stateObj task is taken off the holder's handler; other posted work is left
            // alone.
            22 -> {
                (arg1 as HandlerHolder).handler.removeCallbacks(stateObj as RunnableTask)
                Unit
            }
            23 -> {
                val snapshot = p1 as BooleanSnapshot
                // The snapshot is read twice. The first reading is stored, and the callback
                // receives a second, separate reading taken after that store.
                val current = snapshot.current()
                (stateObj as MutableValue).setValue(current)
                val latest = snapshot.current()
                (arg1 as Function1<Any?, Any?>).invoke(latest)
                Unit
            }
            24 -> {
                val second = stateObj as MutableValue
                val first = arg1 as MutableValue
                // Both values are passed on in the order arg1 then stateObj.
                DisposeAction(7, first, second)
            }
            25 -> {
                val scope = p1 as PlacementScope
                val values = arg1 as DrawParams
                // With rtlAware set, the placeable goes through placeRelative; otherwise it goes
                // through a plain place. In both cases the offsets are rounded to whole pixels by
                // the scope.
                val rtlAware = values.rtlAware
                val placeable = stateObj as Placeable
                if (rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(values.offsetX), scope.roundToPx(values.offsetY))
                } else {
                    scope.place(placeable, scope.roundToPx(values.offsetX), scope.roundToPx(values.offsetY), 0.0f)
                }
                Unit
            }
            26 -> {
                val scope = p1 as PlacementScope
                val values = arg1 as StyleParams
                // Same as tag 25, except that the offsets and the rtlAware flag come from
                // StyleParams instead of DrawParams.
                val rtlAware = values.rtlAware
                val placeable = stateObj as Placeable
                if (rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(values.offsetX), scope.roundToPx(values.offsetY))
                } else {
                    scope.place(placeable, scope.roundToPx(values.offsetX), scope.roundToPx(values.offsetY), 0.0f)
                }
                Unit
            }
            27 -> {
                val holder = arg1 as InsetsHolder
                // accessCount counts users of this holder. The listeners are installed only while
                // it is 0, and it grows by one on every call, so later calls leave the view's
                // listeners as they are.
                val count = holder.accessCount
                val view = stateObj as View
                // The first user installs the insets listener on the view
                if (count == 0) {
                    val listener = holder.listener
                    InsetsAnimationCompat.setAnimationCallback(view, listener)
                    // Insets are requested right away only for a view that is already attached; a
                    // detached view gets no request here. The same shared listener is then
                    // registered for attach-state changes.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    InsetsCompat.setInsetsListener(view, listener)
                }
                holder.accessCount++
                DisposeAction(8, holder, view)
            }
            28 -> {
                val counter = arg1 as CounterState
                // The callback runs only when the current index equals the target value, and it
                // receives that index. In both cases an EmptyEffect with tag 2 is returned.
                if (counter.currentIndex() == (counter.target.getValue() as Number).toInt()) {
                    val index = counter.currentIndex()
                    (stateObj as Function1<Any?, Any?>).invoke(index)
                }
                EmptyEffect(2)
            }
            else -> {
                // Any tag outside 0 to 28 lands here. p1 is an Int index into the stateObj list,
                // and the arg1 function's result for that item is returned.
                val index = p1 as Int
                val item = (stateObj as IndexedList).items.get(index)
                (arg1 as Function1<Any?, Any?>).invoke(item)
            }
        }
    }
}
