/*
 * Gathers static helpers the app shares: Compose modifier materialization, packing two 32-bit
 * values into one Long, tag-gated logging, flow collection launched in a scope, small lookups (TLS
 * names, corners, photo picker), and three restartable composables. ClickableLabel resolves its
 * defaults and passes its arguments to ClickableSurface with a re-packed change mask.
 * ClickableSurface draws through ComposeUiSupport.renderTintedIcon, and TintedIcon paints a single
 * icon, mirrored when the layout needs it. Each composable opens a restart group and builds a mask
 * of per-parameter change states. It skips when nothing changed and registers an update object so
 * the composer can rerun it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.ui.tile.ControlColors as ApiCallHelper
import app.animation.ColorAnimations
import functions.Supplier
import app.canvas.ScaleParams
import app.common.ComposeUiSupport
import androidx.compose.runtime.internal.ComposableLambda
import app.composable.ComposableLambdas
import app.compose.ComposedModifier
import app.compose.ModifierBuilder
import app.compose.ModifierPredicate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.context.CoroutineScopes
import app.corner.Corner
import app.data.CommonUtils
import app.common2.IllegalStateError
import kotlinx.coroutines.flow.Flow as ChannelFlow
import kotlinx.coroutines.flow.FlowCollector
import app.flow2.FlowUtils
import app.flow2.MutableStateFlowHolder
import app.flow2.ReadonlyStateFlow
import app.flow2.SharingStarted
import androidx.compose.ui.graphics.Shape as ChatAction
import graphics.ColorUtils
import app.graphics.PooledBuffer
import app.icons.IconResource
import app.icons.IconSet
import app.lambdas.ComposerFunction
import androidx.compose.foundation.layout.PaddingValues
import app.locals.TimestampPayloadCompanion
import app.math.CursorUtils
import app.nav.model.EmptyRouteState
import app.nav.model.ResetRouteState
import app.nav.model.RouteState
import app.node.BufferPools
import app.node.FeedGroupIdCompanion
import app.node.NodeAction
import app.painters.Painters as PermissionUtils
import app.runtime.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import kotlinx.coroutines.CoroutineScope as ContextScope
import app.semantics.ClickableModifiers
import app.sequence.SequenceIterator
import app.style.AppBarStyle
import app.support.BuiltinSerializers
import app.support.MatchHolder
import com.google.android.gms.tasks.TaskCompletionSource as ReviewResultSource
import androidx.compose.ui.unit.LayoutDirection
import app.theme.ThemeColors
import app.theme.TintedIconUpdate
import okhttp3.TlsVersion
import app.transform.ScaleHelpers
import app.ui.compose2.LocalContentColor
import app.ui.compose2.SemanticsBlock
import app.ui.compose2.TextComposables
import app.ui.tile.ClickableContent
import app.ui.tile.ClickableSurfaceUpdate
import app.ui.tile.IndicatorSizeSpec
import app.ui.tile.Medium
import app.ui.tile.PrimaryFilled
import app.ui.tile.PrimaryText
import app.ui.tile.TrackIndicatorContent
import app.ui3.AppHelpers
import app.video.ShapeDefaults
import com.google.android.gms.internal.measurement.G1_2
import com.google.firebase.messaging.p_2
import flow.util.collectSuspend
import flow.util.collectWithBlock
import flow.util.MappedFlow
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.regex.Matcher

/**
 * Everything below the companion is abstract and must come from a subclass; the companion's
 * helpers need no instance at all.
 */
abstract class AppUtils {

    companion object {

        /**
         * Appends a ComposedModifier built from the three-argument function with then, so it sits
         * after every element already in modifier.
         */
        @JvmStatic
        fun composedModifier(modifier: Modifier, function: (Any?, Any?, Any?) -> Any?): Modifier {
            return modifier.then(ComposedModifier(function))
        }

        /**
         * Brackets withOptionalModifier in a replace group keyed 439770924, so its slots stay
         * grouped under one fixed key; the start and end calls must stay paired around the call.
         * materialize and materializeModifier only forward here.
         */
        @JvmStatic
        fun withModifier(composer: Composer, modifier: Modifier): Modifier {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(439770924)
            val result = withOptionalModifier(impl, modifier)
            impl.endReplaceGroup()
            return result
        }

        /** The same as [withModifier], under the names other callers use (Compose's materializeModifier). */
        @JvmStatic
        fun materialize(composer: Composer, modifier: Modifier): Modifier = withModifier(composer, modifier)

        @JvmStatic
        fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = withModifier(composer, modifier)

        /** How a Box measures: children placed by [alignment], the least size passed on when [propagateMinConstraints]. */
        @JvmStatic
        fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): androidx.compose.ui.layout.MeasurePolicy =
            app.compose.box.BoxPolicies.measurePolicy(alignment, propagateMinConstraints)

        // Returns the modifier as is when every element passes the predicate; otherwise folds it inside a replaceable group.
        @JvmStatic
        fun withOptionalModifier(composer: Composer, modifier: Modifier): Modifier {
            // Fast path: when the predicate holds for every element, no group is opened and the
            // same modifier instance comes back unchanged.
            if (modifier.all(ModifierPredicate.instance)) {
                return modifier
            }
            val impl = composer as ComposerImpl
            // This key differs from the one withModifier opens, so the two nest as separate groups
            // when called through withModifier.
            impl.startReplaceableGroup(1219399079)
            // foldIn walks the elements left to right starting from ModifierBuilder.empty,
            // combining each through ComposerFunction with the composer; the accumulated result is
            // cast back to Modifier.
            val result = modifier.foldIn(ModifierBuilder.empty, ComposerFunction(3, impl)) as Modifier
            impl.endReplaceableGroup()
            return result
        }

        // Halves both packed 32-bit halves with an arithmetic shift.
        @JvmStatic
        fun wrapLongPair(l2: Long): Long {
            // The low half goes up to bits 32–63, the arithmetic shr 33 halves it with sign
            // extension, and the mask keeps 32 bits; the high half is halved by shr 33 and moved
            // back up. Example: high 10, low 6 gives high 5, low 3; a low of -4 becomes
            // 0xFFFFFFFE, that is -2; odd values round toward negative infinity, so -3 gives -2.
            return ((l2 shl 32) shr 33 and 0xFFFFFFFFL) or ((l2 shr 33) shl 32)
        }

        // Interpolates both packed floats by the given fraction.
        @JvmStatic
        fun lerpFloatPair(f: Float, l2: Long, l3: Long): Long {
            // The high halves of l2 and l3 are read as float bits and handed to CursorUtils.lerp
            // with f last; the low halves get the same treatment below.
            val x = CursorUtils.lerp(
                Float.fromBits((l2 shr 32).toInt()),
                Float.fromBits((l3 shr 32).toInt()),
                f
            )
            val y = CursorUtils.lerp(
                Float.fromBits((l2 and 0xFFFFFFFFL).toInt()),
                Float.fromBits((l3 and 0xFFFFFFFFL).toInt()),
                f
            )
            // y's raw bits are masked before the or: a negative float has its sign bit set, and
            // widening that Int to Long would fill the top 32 bits with ones and wipe x.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        // Converts both packed ints to floats and packs their raw bits.
        @JvmStatic
        fun rawFloatPair(l2: Long): Long {
            // Each half is read as a signed Int, converted to float and kept as raw bits. Example:
            // high 3 and low 0xFFFFFFFF (-1) become 3.0f bits (0x40400000) high and -1.0f bits
            // (0xBF800000) low. Ints beyond 2^24 in size lose precision in the float.
            val x = (l2 shr 32).toInt().toFloat().toRawBits().toLong()
            val y = (l2 and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
            // The low half is masked for the same reason as in lerpFloatPair: a negative float's
            // bits would otherwise sign-extend over x.
            return (y and 0xFFFFFFFFL) or (x shl 32)
        }

        // Truncates both packed floats to ints.
        @JvmStatic
        fun truncateFloatPair(l2: Long): Long {
            // Kotlin's Float.toInt truncates toward zero, maps NaN to 0 and clamps out-of-range
            // values to Int.MIN_VALUE or Int.MAX_VALUE: 2.7f and -2.7f give 2 and -2.
            val x = Float.fromBits((l2 shr 32).toInt()).toInt()
            val y = Float.fromBits((l2 and 0xFFFFFFFFL).toInt()).toInt()
            return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
        }

        // Rounds both packed floats to ints.
        @JvmStatic
        fun roundFloatPair(l2: Long): Long {
            // Math.round(float) rounds half up: 2.5f gives 3, -2.5f gives -2, NaN gives 0. x stays
            // an Int until the final shift, y is widened at once, and the mask keeps a negative y
            // out of the high half.
            val x = Math.round(Float.fromBits((l2 shr 32).toInt()))
            val y = Math.round(Float.fromBits((l2 and 0xFFFFFFFFL).toInt())).toLong()
            return (y and 0xFFFFFFFFL) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // Every tag gets the TRuntime. prefix, so a tag of Net is both checked and logged as
            // TRuntime.Net.
            val tagName = "TRuntime.".plus(tag)
            // Checking the level first means String.format only runs when debug logging is on for
            // that tag.
            if (Log.isLoggable(tagName, Log.DEBUG)) {
                Log.d(tagName, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, e: Exception?) {
            // Same prefix as logDebug; e may be null, in which case only the message is written.
            val tagName = "TRuntime.".plus(tag)
            if (Log.isLoggable(tagName, Log.ERROR)) {
                Log.e(tagName, message, e)
            }
        }

        /** Logs a message of the install-referrer client at verbose level, when that level is enabled. */
        @JvmStatic
        fun logVerbose(message: String) {
            if (Log.isLoggable(REFERRER_TAG, Log.VERBOSE)) {
                Log.v(REFERRER_TAG, message)
            }
        }

        /** Logs a message of the install-referrer client at warning level, when that level is enabled. */
        @JvmStatic
        fun logWarn(message: String) {
            if (Log.isLoggable(REFERRER_TAG, Log.WARN)) {
                Log.w(REFERRER_TAG, message)
            }
        }

        /**
         * logVerbose and logWarn check and write under this one tag as is, without the TRuntime.
         * prefix used by logDebug and logError.
         */
        private const val REFERRER_TAG = "InstallReferrerClient"

        // Bit 1: upper 3x3 part is identity; bit 0: last row is (0, 0, 0, 1).
        @JvmStatic
        fun matrixFlags(matrix: FloatArray): Int {
            // Example: a 16-element identity array gives 3 (bit 1 from the 3x3 block, bit 0 from
            // elements 12–15). The same array with element 0 set to 2 gives 1, and arrays shorter
            // than 16 always give 0. Elements 3, 7 and 11 are never checked.
            var flags = 0
            if (matrix.size >= 16) {
                val isScale =
                    matrix[0] == 1f && matrix[1] == 0f && matrix[2] == 0f &&
                    matrix[4] == 0f && matrix[5] == 1f && matrix[6] == 0f &&
                    matrix[8] == 0f && matrix[9] == 0f && matrix[10] == 1f
                flags = flags or ((if (isScale) 1 else 0) shl 1)

                val isTranslation = matrix[12] == 0f && matrix[13] == 0f && matrix[14] == 0f && matrix[15] == 1f
                flags = flags or (if (isTranslation) 1 else 0)
            }
            return flags
        }

        @JvmStatic
        fun findMatch(matcher: Matcher, index: Int, input: CharSequence): MatchHolder? {
            // find(index) resets the matcher and searches from index, throwing
            // IndexOutOfBoundsException when index is negative or past the input's end. On success
            // the holder gets the matcher in its matched state together with input.
            return if (matcher.find(index)) MatchHolder(matcher, input) else null
        }

        @JvmStatic
        fun FeedGroupIdCompanion.withPooledBuffer(block: (ScaleParams) -> Unit) {
            // The receiver and bufferKey select the pool; the cast throws ClassCastException if
            // the lookup returns something that is not a PooledBuffer.
            val pooled = BufferPools.acquire(this, TimestampPayloadCompanion.bufferKey) as PooledBuffer
            val buffer = pooled.borrow()
            // finally hands the buffer back even when block throws, so block should not keep a
            // reference to it after returning.
            try {
                block(buffer)
            } finally {
                pooled.giveBack(buffer)
            }
        }

        @JvmStatic
        fun <T> ChannelFlow<T>.collectIn(coroutineScope: CoroutineScope, collector: FlowCollector<T>) {
            // Starts the suspend block made by collectSuspend from this flow and collector in
            // coroutineScope through CoroutineScopes.launch; the caller gets no handle to the
            // launched work.
            CoroutineScopes.launch(coroutineScope, null, null, collectSuspend(
                this,
                collector
            ), 3)
        }

        @JvmStatic
        fun <T> ChannelFlow<T>.collectLatestIn(
            coroutineScope: CoroutineScope,
            function: (Any?, Any?) -> Any?
        ) {
            // Like collectIn, but the collecting block comes from collectWithBlock with the
            // two-argument function; again nothing is returned.
            CoroutineScopes.launch(coroutineScope, null, null, collectWithBlock(
                this,
                function
            ), 3)
        }

        // The same two, for Kotlin callers that pass the flow as the first argument.
        @JvmStatic
        @JvmName("collectFlowIn")
        fun <T> collectIn(flow: ChannelFlow<T>, coroutineScope: CoroutineScope, collector: FlowCollector<T>) =
            flow.collectIn(coroutineScope, collector)

        @JvmStatic
        @JvmName("collectFlowLatestIn")
        fun <T> collectLatestIn(flow: ChannelFlow<T>, coroutineScope: CoroutineScope, function: (Any?, Any?) -> Any?) =
            flow.collectLatestIn(coroutineScope, function)

        // Each value of [flow] handed to [action], in the scope.
        @JvmStatic
        fun <T> forEachIn(flow: ChannelFlow<T>, coroutineScope: CoroutineScope, action: suspend (T) -> Unit) {
            // Uses the kotlinx launch directly. collect hands values over one at a time, so action
            // finishes for one value before the next is taken, and collection lasts until the flow
            // completes or the scope is cancelled.
            coroutineScope.launch { flow.collect { action(it) } }
        }

        @JvmStatic
        fun minOf(a: Comparable<Any?>, b: Comparable<Any?>): Comparable<Any?> {
            // Returns b only when a > b, so on a tie the first argument comes back: minOf(x, y)
            // with equal values returns x.
            return if (a > b) b else a
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            // The identity check comes first, so the same reference or two nulls give 0 without
            // calling compareTo. After that null sorts before any value: (null, 5) gives -1 and
            // (5, null) gives 1.
            if (a === b) return 0
            return if (a == null) -1 else if (b == null) 1 else a.compareTo(b)
        }

        @JvmStatic
        fun resolvePhotoPicker(context: Context): ResolveInfo? {
            // Looks for an activity that handles the photo-picker action, limited to system apps
            // and default-category matches; null means none was found, so callers need a fallback.
            return context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                PackageManager.MATCH_SYSTEM_ONLY or PackageManager.MATCH_DEFAULT_ONLY
            )
        }

        @JvmStatic
        fun photoPickerMimeType(input: RouteState): String? {
            // EmptyRouteState asks for any image type and ResetRouteState yields null; any other
            // RouteState throws IllegalStateError, so each new subclass has to be listed here.
            return when (input) {
                is EmptyRouteState -> "image/*"
                is ResetRouteState -> null
                else -> throw IllegalStateError()
            }
        }

        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            // Returns at once when the proxy_notification_initialized preference is already true;
            // nothing in this method writes that flag.
            if (BuiltinSerializers.preferences(context).getBoolean("proxy_notification_initialized", false)) return
            // Starts true and stays true when there is no package manager, when the package lookup
            // throws NameNotFoundException, or when the manifest metadata lacks the key.
            var enabled = true
            try {
                val appContext = context.applicationContext
                val packageManager = appContext.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        appContext.packageName, PackageManager.GET_META_DATA
                    )
                    // Only an explicit boolean under the delegation key in the manifest metadata
                    // can turn delegation off.
                    enabled = if (applicationInfo != null &&
                        applicationInfo.metaData != null &&
                        applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                    ) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // From API 29 on, p_2 is built with the flag and a fresh TaskCompletionSource and run
            // directly on this thread. Below 29 only a completed task holding null is made. In
            // neither case is a result returned to the caller.
            if (Build.VERSION.SDK_INT >= 29) {
                p_2(
                    context,
                    enabled,
                    ReviewResultSource()
                ).run()
            } else {
                CommonUtils.completedTask(null)
            }
        }

        // Maps the current and future values of the state into a state held in the given scope.
        @JvmStatic
        fun mapState(
            state: MutableStateFlowHolder,
            scope: ContextScope,
            function: (Any?) -> Any?
        ): ReadonlyStateFlow {
            // The initial value is function(state.value), computed here on the caller's thread, so
            // readers of the returned state see a mapped value from the start.
            val started = SharingStarted.eagerly
            return FlowUtils.stateIn(MappedFlow(0, state, function), scope, started, function(state.value))
        }

        // Null pointers raised by the action are ignored.
        @JvmStatic
        fun runIgnoringNullPointer(action: NodeAction) {
            // Only NullPointerException is swallowed; any other exception thrown by run still
            // reaches the caller.
            try {
                action.run()
            } catch (e: NullPointerException) {
            }
        }

        @JvmStatic
        fun tlsVersionOf(javaName: String): TlsVersion {
            // Matches the Java protocol names exactly and case-sensitively, with TLSv1 mapping to
            // TLS_1_0. Any other name, such as tlsv1.2, throws IllegalArgumentException naming the
            // input.
            return when (javaName) {
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        @JvmStatic
        fun isEndCorner(corner: Corner): Boolean {
            // Ordinals 0 and 2 count as start and 1 and 3 as end, so the result is true only for
            // ordinals 1 and 3; any ordinal past 3 throws IllegalStateError. Reordering Corner's
            // constants changes the answer.
            val isStart = when (corner.ordinal) {
                0 -> true
                1 -> false
                2 -> true
                3 -> false
                else -> throw IllegalStateError()
            }
            return !isStart
        }

        // Flag 2 marks key events sent by a soft keyboard.
        @JvmStatic
        fun isFromSoftKeyboard(event: KeyEvent): Boolean {
            return (event.flags and 2) == 2
        }

        @JvmStatic
        fun isTopCorner(corner: Corner): Boolean {
            // Ordinals 0 and 1 are top and 2 and 3 are not. Read with isEndCorner, the expected
            // order is top-start, top-end, bottom-start, bottom-end.
            return when (corner.ordinal) {
                0, 1 -> true
                2, 3 -> false
                else -> throw IllegalStateError()
            }
        }

        @JvmStatic
        fun buildIterator(function: (Any?, Any?) -> Any?): SequenceIterator {
            // The iterator has to exist first because the step built by G1_2.p receives the
            // iterator itself, twice, along with function; the step is installed before the
            // iterator is returned.
            val iterator = SequenceIterator()
            iterator.setNextStep(G1_2.p(iterator, iterator, function))
            return iterator
        }

        /**
         * A composable that resolves defaults for a labelled button and draws it through
         * ClickableSurface. changed holds one 3-bit slot per parameter, slot i at bits 3i+1 to
         * 3i+3 from modifier up to onClick, and changed2 holds one default bit per parameter in
         * the same order. composer must be the one currently composing.
         */
        @JvmStatic
        fun ClickableLabel(
            modifier: Modifier?,
            label: String?,
            colors: ApiCallHelper?,
            sizeSpec: IndicatorSizeSpec?,
            shape: ChatAction?,
            icon: IconResource?,
            text: String?,
            style: AppBarStyle?,
            enabled: Boolean,
            onClick: Supplier,
            composer: Composer,
            changed: Int,
            changed2: Int
        ) {
            val dirty = composer as ComposerImpl
            // Every path below reaches endRestartGroup, so this start must stay unconditional.
            dirty.startRestartGroup(337342988)

            // changed2 holds the default-value bits, changed the caller's change bits.
            val modifierDefault = changed2 and 0x1
            // Within each slot the low two bits mean 1 = same, 2 = changed and 3 = fixed; when the
            // caller left a slot at 0 the composer is asked. Example: with modifier not defaulted,
            // its slot empty and changed(modifier) true, mask gets 4.
            var mask = when {
                modifierDefault != 0 -> changed or 6
                changed and 6 == 0 -> changed or if (dirty.changed(modifier)) 4 else 2
                else -> changed
            }
            val labelDefault = changed2 and 0x2
            if (labelDefault != 0) {
                mask = mask or 48
            } else if (changed and 48 == 0) {
                mask = mask or if (dirty.changed(label)) 32 else 16
            }
            val colorsDefault = changed2 and 0x4
            var colorsLocal = colors
            if (colorsDefault != 0) {
                mask = mask or 384
            } else if (changed and 384 == 0) {
                mask = mask or if (dirty.changed(colors)) 256 else 128
            }
            var sizeSpecLocal = sizeSpec
            // sizeSpec, shape, icon and style have no early default branch: a defaulted one is
            // recorded as same (1024 here), since its real value is only chosen inside the
            // defaults block.
            if (changed and 3072 == 0) {
                val bit = if (changed2 and 0x8 == 0 && dirty.changed(sizeSpec)) 2048 else 1024
                mask = mask or bit
            }
            var shapeLocal = shape
            if (changed and 24576 == 0) {
                val bit = if (changed2 and 0x10 == 0 && dirty.changed(shape)) 16384 else 8192
                mask = mask or bit
            }
            if (changed and 196608 == 0) {
                // For icon, bit 262144 of changed selects changedInstance instead of changed.
                val bit = if (changed2 and 0x20 == 0 &&
                    (if (changed and 262144 == 0) dirty.changed(icon) else dirty.changedInstance(icon))
                ) 131072 else 65536
                mask = mask or bit
            }
            val textDefault = changed2 and 0x40
            var textLocal = text
            if (textDefault != 0) {
                mask = mask or 1572864
            } else if (changed and 1572864 == 0) {
                mask = mask or if (dirty.changed(text)) 1048576 else 524288
            }
            if (changed and 12582912 == 0) {
                val bit = if (changed2 and 0x80 == 0 && dirty.changed(style)) 8388608 else 4194304
                mask = mask or bit
            }
            val enabledDefault = changed2 and 0x100
            var enabledLocal = enabled
            if (enabledDefault != 0) {
                mask = mask or 100663296
            } else if (changed and 100663296 == 0) {
                mask = mask or if (dirty.changed(enabled)) 67108864 else 33554432
            }
            // onClick is compared by instance and has no default bit in changed2.
            if (changed and 805306368 == 0) {
                val bit = if (dirty.changedInstance(onClick)) 536870912 else 268435456
                mask = mask or bit
            }

            val modifierLocal: Modifier?
            val labelLocal: String?
            val iconLocal: IconResource?
            val styleLocal: AppBarStyle?
            if (mask and 306783379 == 306783378 && dirty.skipping) {
                dirty.skipToGroupEnd()
                modifierLocal = modifier
                labelLocal = label
                iconLocal = icon
                styleLocal = style
            } else {
                dirty.startDefaults()
                val defaultIconLocal = IconSet.empty
                // With bit 0 of changed set and defaults still valid, the defaults are not
                // recomputed and the passed values are used. The slots of parameters that would
                // have been defaulted are cleared to 0, so later checks treat them as unknown.
                if (changed and 1 != 0 && !dirty.defaultsInvalid) {
                    dirty.skipToGroupEnd()
                    if (changed2 and 0x8 != 0) {
                        mask = mask and 7168.inv()
                    }
                    if (changed2 and 0x10 != 0) {
                        mask = mask and 57344.inv()
                    }
                    if (changed2 and 0x20 != 0) {
                        mask = mask and 458752.inv()
                    }
                    if (changed2 and 0x80 != 0) {
                        mask = mask and 29360128.inv()
                    }
                    modifierLocal = modifier
                    labelLocal = label
                    iconLocal = icon
                    styleLocal = style
                } else {
                    // Defaults are filled in parameter order, and style must come after colors
                    // because its default depends on the resolved colors.
                    modifierLocal = if (modifierDefault != 0) ModifierBuilder.empty else modifier
                    labelLocal = if (labelDefault != 0) null else label
                    if (colorsDefault != 0) {
                        colorsLocal = PrimaryFilled.INSTANCE
                    }
                    if (changed2 and 0x8 != 0) {
                        sizeSpecLocal = Medium()
                        mask = mask and 7168.inv()
                    }
                    if (changed2 and 0x10 != 0) {
                        shapeLocal = ShapeDefaults.shape
                        mask = mask and 57344.inv()
                    }
                    if (changed2 and 0x20 != 0) {
                        mask = mask and 458752.inv()
                        iconLocal = defaultIconLocal
                    } else {
                        iconLocal = icon
                    }
                    if (textDefault != 0) {
                        textLocal = null
                    }
                    if (changed2 and 0x80 != 0) {
                        // Example: a defaulted colors becomes PrimaryFilled, so a defaulted style
                        // becomes regular; only colors equal to PrimaryText gives contrast.
                        styleLocal = if (colorsLocal == PrimaryText.INSTANCE) AppBarStyle.contrast else AppBarStyle.regular
                        mask = mask and 29360128.inv()
                    } else {
                        styleLocal = style
                    }
                    if (enabledDefault != 0) {
                        enabledLocal = true
                    }
                }
                dirty.endDefaults()

                // A null or empty label counts as no text. The icon counts only when it differs
                // from IconSet.empty, which is also the icon's default.
                val empty = labelLocal == null || labelLocal.length == 0
                val textContent = !empty
                val iconContent = iconLocal != defaultIconLocal
                // With a label the padding is sizeSpec.trailingContent, otherwise leadingContent.
                // sizeSpec must be non-null here or !! throws; a defaulted sizeSpec always is.
                val sizeModifier = if (!empty) sizeSpecLocal!!.trailingContent else sizeSpecLocal!!.leadingContent

                // Keyed -891589979, this lambda is built from the icon and text flags, the size
                // spec, the icon and the label, and ClickableSurface receives it as content.
                val textComposable = ComposableLambdas.composableLambda(
                    -891589979,
                    TrackIndicatorContent(iconContent, textContent, sizeSpecLocal, iconLocal, labelLocal),
                    dirty
                )

                // Re-packs the mask into ClickableSurface's slot order. onClick moves from bits
                // 28–30 to 1–3 (shr 27) and modifier from 1–3 to 4–6 (shl 3); colors, sizeSpec and
                // shape keep bits 7–15; padding's slot stays 0. enabled moves from 25–27 to 19–21
                // (shr 6), text from 19–21 to 22–24, and style from 22–24 to 25–27. 0x30000000
                // marks content as fixed, and changed2 is 0 since every argument is passed.
                val shifted = mask shl 3
                ClickableSurface(
                    onClick, modifierLocal, colorsLocal, sizeSpecLocal, shapeLocal,
                    sizeModifier, enabledLocal, textLocal, styleLocal, textComposable,
                    dirty,
                    (mask shr 27 and 0xe) or 0x30000000 or (shifted and 0x70) or (mask and 0x380) or (mask and 0x1c00) or
                        (0xe000 and mask) or (0x380000 and (mask shr 6)) or (0x1c00000 and shifted) or (shifted and 0xe000000),
                    0
                )
            }

            // endRestartGroup returns null when nothing in the group can trigger a rerun.
            // Otherwise the scope gets an update built from the resolved locals and the original
            // changed and changed2.
            val endRestartGroup = dirty.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(ClickableSurfaceUpdate(
                    modifierLocal, labelLocal, colorsLocal, sizeSpecLocal, shapeLocal, iconLocal, textLocal, styleLocal,
                    enabledLocal, onClick, changed, changed2
                ))
            }
        }

        /**
         * A composable that draws a clickable container around a content lambda. changed has one
         * 3-bit slot per parameter in declaration order, onClick at bits 1–3 up to content at
         * 28–30. changed2 bits 2 through 256 mark defaults for modifier up to style; onClick and
         * content have no default bit.
         */
        @JvmStatic
        fun ClickableSurface(
            onClick: Supplier,
            modifier: Modifier?,
            colors: ApiCallHelper?,
            sizeSpec: IndicatorSizeSpec?,
            shape: ChatAction?,
            padding: PaddingValues?,
            enabled: Boolean,
            text: String?,
            style: AppBarStyle?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed2: Int
        ) {
            val dirty = composer as ComposerImpl
            dirty.startRestartGroup(-459495078)

            // changed2 holds the default-value bits, changed the caller's change bits.
            var mask = if (changed and 6 != 0) changed
                else changed or if (dirty.changedInstance(onClick)) 4 else 2
            val modifierDefault = changed2 and 2
            if (modifierDefault != 0) {
                mask = mask or 48
            } else if (changed and 48 == 0) {
                mask = mask or if (dirty.changed(modifier)) 32 else 16
            }
            val colorsDefault = changed2 and 4
            if (colorsDefault != 0) {
                mask = mask or 384
            } else if (changed and 384 == 0) {
                mask = mask or if (dirty.changed(colors)) 256 else 128
            }
            var sizeSpecLocal = sizeSpec
            if (changed and 3072 == 0) {
                val bit = if (changed2 and 8 == 0 && dirty.changed(sizeSpec)) 2048 else 1024
                mask = mask or bit
            }
            var shapeLocal = shape
            if (changed and 24576 == 0) {
                val bit = if (changed2 and 16 == 0 && dirty.changed(shape)) 16384 else 8192
                mask = mask or bit
            }
            var paddingLocal = padding
            if (changed and 196608 == 0) {
                val bit = if (changed2 and 32 == 0 && dirty.changed(padding)) 131072 else 65536
                mask = mask or bit
            }
            val enabledDefault = changed2 and 64
            var enabledLocal = enabled
            if (enabledDefault != 0) {
                mask = mask or 1572864
            } else if (changed and 1572864 == 0) {
                mask = mask or if (dirty.changed(enabled)) 1048576 else 524288
            }
            val textDefault = changed2 and 128
            var textLocal = text
            if (textDefault != 0) {
                mask = mask or 12582912
            } else if (changed and 12582912 == 0) {
                mask = mask or if (dirty.changed(text)) 8388608 else 4194304
            }
            if (changed and 100663296 == 0) {
                val bit = if (changed2 and 256 == 0 && dirty.changed(style)) 67108864 else 33554432
                mask = mask or bit
            }
            if (changed and 805306368 == 0) {
                mask = mask or if (dirty.changedInstance(content)) 536870912 else 268435456
            }

            val modifierLocal: Modifier?
            val colorsLocal: ApiCallHelper?
            val styleLocal: AppBarStyle?
            if (mask and 306783379 == 306783378 && dirty.skipping) {
                dirty.skipToGroupEnd()
                modifierLocal = modifier
                colorsLocal = colors
                styleLocal = style
            } else {
                dirty.startDefaults()
                val emptyModifier = ModifierBuilder.empty
                // Defaults are skipped as in ClickableLabel: colors and style keep their passed
                // values, and the slots of the defaultable sizeSpec, shape, padding and style are
                // cleared to 0.
                if (changed and 1 != 0 && !dirty.defaultsInvalid) {
                    dirty.skipToGroupEnd()
                    if (changed2 and 8 != 0) {
                        mask = mask and 7168.inv()
                    }
                    if (changed2 and 16 != 0) {
                        mask = mask and 57344.inv()
                    }
                    if (changed2 and 32 != 0) {
                        mask = mask and 458752.inv()
                    }
                    colorsLocal = colors
                    styleLocal = style
                    if (changed2 and 256 != 0) {
                        mask = mask and 234881024.inv()
                    }
                    modifierLocal = modifier
                } else {
                    modifierLocal = if (modifierDefault != 0) emptyModifier else modifier
                    colorsLocal = if (colorsDefault != 0) PrimaryFilled.INSTANCE else colors
                    if (changed2 and 8 != 0) {
                        sizeSpecLocal = Medium()
                        mask = mask and 7168.inv()
                    }
                    if (changed2 and 16 != 0) {
                        shapeLocal = ShapeDefaults.shape
                        mask = mask and 57344.inv()
                    }
                    // padding's default reads sizeSpecLocal after sizeSpec's own default was
                    // applied, so sizeSpec has to be resolved first; a null sizeSpec passed
                    // without its default bit makes !! throw.
                    if (changed2 and 32 != 0) {
                        paddingLocal = sizeSpecLocal!!.trailingContent
                        mask = mask and 458752.inv()
                    }
                    if (enabledDefault != 0) {
                        enabledLocal = true
                    }
                    if (textDefault != 0) {
                        textLocal = null
                    }
                    if (changed2 and 256 != 0) {
                        styleLocal = if (colorsLocal == PrimaryText.INSTANCE) AppBarStyle.contrast else AppBarStyle.regular
                        mask = mask and 234881024.inv()
                    } else {
                        styleLocal = style
                    }
                }
                dirty.endDefaults()

                dirty.startReplaceGroup(806877274)
                // Moves the colors slot (bits 7–9) to bits 1–3 for the renderTintedIcon call at
                // the end.
                val changedShift = mask shr 6 and 0xe
                // A border brush is made only when indicatorColor is not the unspecified color,
                // otherwise lazyModifier stays null. indicatorColor is read a second time inside
                // that branch.
                val hasBorder = !ColorUtils.sameColor(colorsLocal!!.indicatorColor(dirty), ColorUtils.unspecified)
                val lazyModifier = if (hasBorder) {
                    AppHelpers.createBrush(ThemeColors.base, colorsLocal.indicatorColor(dirty))
                } else {
                    null
                }
                dirty.endReplaceGroup()

                // When isPulseEnabled is true, fillMaxWidth(1f) is chained after the size spec's
                // modifier; the caller's modifier always comes first.
                val borderWrapper = sizeSpecLocal!!.isPulseEnabled()
                val sizeModifier = sizeSpecLocal.sizeModifier
                val boxModifier = modifierLocal!!.then(
                    if (borderWrapper) {
                        sizeModifier.then(emptyModifier.fillMaxWidth(1.0f))
                    } else {
                        sizeModifier
                    }
                )

                // The semantics block is rebuilt when the text changed.
                dirty.startReplaceGroup(5004770)
                // Bits 22–24 hold text's slot. Only the value 2 (changed) forces a rebuild, so a
                // text marked same or fixed reuses the remembered block.
                val textChanged = mask and 29360128 == 8388608
                var placementModifier = dirty.rememberedValue()
                // ComposerEmpty.marker means nothing was remembered at this position yet, as on
                // the first composition.
                if (textChanged || placementModifier === ComposerEmpty.marker) {
                    placementModifier = SemanticsBlock(textLocal, 3)
                    dirty.updateRememberedValue(placementModifier)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsBlock = placementModifier as (Any?) -> Unit
                dirty.endReplaceGroup()
                val clickableModifier = ClickableModifiers.semantics(boxModifier, false, semanticsBlock)

                // colorFlags puts the enabled slot (bits 19–21) at bits 1–3 and the colors slot
                // (bits 7–9) at bits 4–6 for the two color calls.
                val colorFlags = mask shr 18 and 0xe or (mask shr 3 and 0x70)
                // Container and content colors each come from colorsLocal for the current enabled
                // state and pass through ColorAnimations.animateColor before reaching
                // ClickableContent.
                val color = ColorAnimations.animateColor(
                    colorsLocal.containerColor(enabledLocal, dirty, colorFlags), null, null, dirty, 0, 14
                )
                val color2 = ColorAnimations.animateColor(
                    colorsLocal.contentColor(enabledLocal, dirty, colorFlags), null, null, dirty, 0, 14
                )
                val surfaceContent = ClickableContent(
                    onClick, clickableModifier, enabledLocal, shapeLocal, lazyModifier,
                    color, color2, paddingLocal, sizeSpecLocal, styleLocal, content, 1
                )

                // The flags carry the colors slot at bits 1–3 and the enabled slot (bits 19–21,
                // via shr 15) at bits 4–6; 384 marks the wrapped lambda as fixed.
                ComposeUiSupport.renderTintedIcon(
                    colorsLocal,
                    enabledLocal,
                    ComposableLambdas.composableLambda(-2024268737, surfaceContent, dirty),
                    dirty,
                    changedShift or 384 or (mask shr 15 and 112)
                )
            }

            // As in ClickableLabel, a non-null scope gets an update that reruns this call with the
            // resolved locals and the original changed and changed2.
            val endRestartGroup = dirty.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(ClickableSurfaceUpdate(
                    onClick,
                    modifierLocal,
                    colorsLocal,
                    sizeSpecLocal,
                    shapeLocal,
                    paddingLocal,
                    enabledLocal,
                    textLocal,
                    styleLocal,
                    content,
                    changed,
                    changed2
                ))
            }
        }

        /**
         * A composable that paints icon.drawableRes with label, tint and modifier, flipping it
         * horizontally in right-to-left layouts. Slots run icon at bits 1–3, label 4–6, modifier
         * 7–9, tint 10–12 and enabled 13–15. changed2 bits 4, 8 and 16 default modifier, tint and
         * enabled.
         */
        @JvmStatic
        fun TintedIcon(
            icon: IconResource,
            label: String?,
            modifier: Modifier?,
            tint: Long,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            changed2: Int
        ) {
            val dirty = composer as ComposerImpl
            dirty.startRestartGroup(946962024)

            // Bit 8 of changed selects changedInstance over changed for icon; label has no default
            // bit, so its slot is only filled by asking the composer.
            var mask = if (changed and 6 != 0) changed
                else changed or if (if (changed and 8 == 0) dirty.changed(icon) else dirty.changedInstance(icon)) 4 else 2
            if (changed and 48 == 0) {
                mask = mask or if (dirty.changed(label)) 32 else 16
            }
            val modifierDefault = changed2 and 4
            var modifierLocal = modifier
            if (modifierDefault != 0) {
                mask = mask or 384
            } else if (changed and 384 == 0) {
                mask = mask or if (dirty.changed(modifier)) 256 else 128
            }
            var tintLocal = tint
            if (changed and 3072 == 0) {
                val bit = if (changed2 and 8 == 0 && dirty.changed(tint)) 2048 else 1024
                mask = mask or bit
            }
            val enabledDefault = changed2 and 16
            var enabledLocal = enabled
            if (enabledDefault != 0) {
                mask = mask or 24576
            } else if (changed and 24576 == 0) {
                mask = mask or if (dirty.changed(enabled)) 16384 else 8192
            }

            // 9363 covers bit 0 and the low bit of the five slots: the same skip test as the two
            // composables above, sized for five parameters.
            if (mask and 9363 == 9362 && dirty.skipping) {
                dirty.skipToGroupEnd()
            } else {
                dirty.startDefaults()
                val emptyModifier = ModifierBuilder.empty
                if (changed and 1 != 0 && !dirty.defaultsInvalid) {
                    dirty.skipToGroupEnd()
                    if (changed2 and 8 != 0) {
                        mask = mask and 7168.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifierLocal = emptyModifier
                    }
                    // The default tint is the current LocalContentColor, read inside its own
                    // replace group so the read sits under a fixed key.
                    if (changed2 and 8 != 0) {
                        dirty.startReplaceGroup(-1935568138)
                        tintLocal = dirty.consume(LocalContentColor.local).value
                        dirty.endReplaceGroup()
                        mask = mask and 7168.inv()
                    }
                    if (enabledDefault != 0) {
                        // Unlike in the other two composables, enabled defaults to false here.
                        enabledLocal = false
                    }
                }
                dirty.endDefaults()

                // Mirrored horizontally in right-to-left layouts when enabled or auto-mirrored.
                dirty.startReplaceGroup(-502554070)
                // Short-circuit: when neither enabled nor autoMirrored holds, the layout direction
                // is never read. Example: enabled in an Rtl layout gives scale(-1, 1), while the
                // same icon in Ltr gets the plain empty modifier.
                val invertMirror = !(!enabledLocal && !icon.autoMirrored ||
                    dirty.consume(TimestampPayloadCompanion.layoutDirection) != LayoutDirection.Rtl)
                dirty.endReplaceGroup()
                val iconModifier2 = if (invertMirror) {
                    ScaleHelpers.scale(-1.0f, 1.0f, emptyModifier)
                } else {
                    emptyModifier
                }
                val painter = PermissionUtils.painter(icon.drawableRes, dirty, 0)
                // mask and 7280 keeps only the label slot (bits 4–6) and the tint slot (bits
                // 10–12), which line up with icon's second and fourth parameters; the painter and
                // modifier slots go as 0, unknown.
                TextComposables.icon(
                    painter,
                    label,
                    modifierLocal!!.then(iconModifier2),
                    tintLocal,
                    dirty,
                    mask and 7280,
                    0
                )
            }

            val endRestartGroup = dirty.endRestartGroup()
            if (endRestartGroup != null) {
                // The update keeps the resolved modifier, tint and enabled, so a rerun takes the
                // same values.
                endRestartGroup.updateScope(TintedIconUpdate(icon, label, modifierLocal, tintLocal, enabledLocal, changed, changed2))
            }
        }
    }

    /**
     * All four abstract members take the Class being inspected. readNames, findMethod and
     * findConstructor declare nullable results, so callers must handle null.
     */
    abstract fun supportsReflection(cls: Class<*>): Boolean

    abstract fun readNames(cls: Class<*>): Array<out String?>?

    abstract fun findMethod(cls: Class<*>, field: Field): Method?

    abstract fun findConstructor(cls: Class<*>): Constructor<*>?

}
